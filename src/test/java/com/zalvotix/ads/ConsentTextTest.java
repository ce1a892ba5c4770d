/*
 * Checks that ConsentText values give their words in the language passed to AdSdk.init, and switch
 * when init is called again with another language.
 */
package com.zalvotix.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentTextTest {

    @Test
    public void textFollowsTheSdkLanguageAndSkipKeepsItsOwnWithoutAnAppString() {
        AdSdk.getInstance().init(RuntimeEnvironment.getApplication(), Language.RUSSIAN);
        assertEquals("Да", ConsentText.YES.toString());
        AdSdk.getInstance().init(RuntimeEnvironment.getApplication(), Language.ENGLISH);
        assertEquals("No", ConsentText.NO.toString());
        // CAN_SKIP_AFTER gives this English text when the app defines no string of its own, as the
        // test name states.
        assertEquals("can skip after", ConsentText.CAN_SKIP_AFTER.toString());
    }
}
