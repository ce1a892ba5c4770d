/*
 * Checks what the Web activity loads. An html tab item opens its bundled asset by file URL, and
 * the policy menu item loads generated text into the WebView instead of a URL. That text must
 * carry the app's holder name and not the other name tested.
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import minecraft.girl.skins.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest extends ScreenCase {

    /**
     * Builds and starts Web with the captured intent and returns the shadow of its WebView, which
     * records the last URL or data passed to it.
     */
    private static ShadowWebView web(Intent intent) {
        return shadowOf((WebView) Robolectric.buildActivity(Web.class, intent).setup().get().findViewById(R.id.webView));
    }

    @Test
    public void anHtmlItemShowsItsBundledPageAndThePolicyNamesTheApp() {
        Screen s = open("Tabs");
        click(s.findViewById(R.id.screenPager), "About");
        click(s.findViewById(R.id.screenPager), "Open page1.html");
        assertEquals("file:///android_asset/page1.html", web(shadowOf(s).getNextStartedActivity()).getLastLoadedUrl());

        shadowOf(s).clickMenuItem(R.id.policy);
        // getLastLoadData holds the string handed to loadData, so the policy text can be searched
        // directly.
        String policy = web(shadowOf(s).getNextStartedActivity()).getLastLoadData().data;
        assertTrue(policy.contains("how Girl Skins Maps Holdings, Inc."));
        assertFalse(policy.contains("Zentravo"));
    }
}
