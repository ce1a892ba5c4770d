/*
 * Checks AdManager's interstitial flow with the ad library's AdController, whose static shown list
 * records each ad shown. Loads finish when the main looper is idled. A show request either shows a
 * ready ad and preloads the next one, or is kept as pendingShow until a load arrives. A failed
 * load is retried after thirty seconds. Since all this state lives in statics, reset runs before
 * each test and is public so other tests can call it too.
 */
package minecraft.girl.skins.maps.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.inappertising.ads.AdError;
import com.inappertising.ads.AdController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;

    /** The facade and its handler keep their state in statics: start each test afresh. */
    public static void reset() throws Exception {
        set(AdManager.class, "handler", new InterstitialAdHandler());
        set(InterstitialAdHandler.class, "adReady", false);
        // pendingShow is reachable directly; handler and adReady are private and only set through
        // reflection.
        InterstitialAdHandler.pendingShow = false;
        AdController.shown.clear();
    }

    /** So does the reward timer, which only a Navigation created next sets up again. */
    public static void resetTimer() throws Exception {
        set(RewardTimer.class, "tickRunnable", null);
        // With the handler and tick runnable nulled and ready set to true, the next Navigation
        // created sets the timer up again.
        RewardTimer.handler = null;
        RewardTimer.ready = true;
    }

    /**
     * Writes a static field by name through reflection; a renamed or non-static field throws and
     * fails the setup.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void readyAdIsShownOnlyWhenAskedAndTheNextOneIsPreloaded() {
        // With false the call only loads. After idling, the ad is ready and nothing has been
        // shown.
        AdManager.showOrLoad(activity, false);
        idle();
        assertTrue(AdManager.isAdReady());
        AdManager.showOrLoad(activity, false);
        assertEquals(Collections.emptyList(), AdController.shown);

        // With true a ready ad shows at once and isAdReady turns false. After idling, a new ad is
        // ready but shown stays at one entry.
        AdManager.showOrLoad(activity, true);
        assertEquals(Arrays.asList("interstitial"), AdController.shown);
        assertFalse(AdManager.isAdReady());
        idle();
        assertTrue(AdManager.isAdReady());
        assertEquals(1, AdController.shown.size());
    }

    @Test
    public void pendingShowWaitsForTheLoadEvenWhenAskedDuringIt() {
        AdManager.showOrLoad(activity, false);
        // The show request arrives while the first load is still queued, so it becomes pendingShow
        // instead of being dropped.
        AdManager.showOrLoad(activity, true);
        assertEquals(Collections.emptyList(), AdController.shown);
        idle();
        // shown once it arrived; the next one is preloaded, not shown
        assertEquals(Arrays.asList("interstitial"), AdController.shown);
        assertTrue(AdManager.isAdReady());
        assertFalse(InterstitialAdHandler.pendingShow);
    }

    @Test
    public void failedLoadIsRetriedAfterThirtySeconds() {
        // Sets the context and pending flag the retry relies on, then reports a failure straight
        // to a new handler.
        AdManager.context = activity;
        InterstitialAdHandler.pendingShow = true;
        new InterstitialAdHandler().onAdFailed(new AdError());
        // 29999 ms is one short of thirty seconds, so no retry has run. The next millisecond runs
        // it, and the new ad loads and, because a show was pending, is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertFalse(AdManager.isAdReady());
        assertEquals(Collections.emptyList(), AdController.shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList("interstitial"), AdController.shown);
    }
}
