/*
 * Robolectric tests of the ad behaviour of Navigation and Screen, read from AdController.shown, a
 * log of the kinds of ad the app asked for. shownDuring clears that log, moves the main looper
 * clock forward and counts one kind. This is how the tests check the two-minute interstitial
 * timer, the three-minute "loaded" refresh that stops after a pause, and the ads logged between
 * navigations and screens. Setup resets the static state that both activities share, clears the
 * database and reloads the config, so every test starts from the same counts.
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.inappertising.ads.AdController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.catalog.AdManagerTest;
import minecraft.girl.skins.maps.catalog.ConfigLoader;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.screens.NavigationTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationAdsTest {

    @Before
    public void setUp() throws Exception {
        // Resets the ad state and its timer through AdManagerTest, so counts and ticks from
        // earlier tests don't carry over.
        AdManagerTest.reset();
        AdManagerTest.resetTimer();
        // The static pause flags of both activities start as true, as if nothing were in the
        // foreground, until an activity resumes.
        Navigation.isPaused = true;
        Screen.isPaused = true;
        // navigationCount is a private static, so it is set back to 0 by reflection for the
        // navigation-counting test to start from zero.
        Field count = Navigation.class.getDeclaredField("navigationCount");
        count.setAccessible(true);
        count.set(null, 0);
        // Clears the database and then reloads the config, so every test sees the same navigation
        // rows.
        DatabaseHelperFactory.getHelper().clear();
        new ConfigLoader(RuntimeEnvironment.getApplication()).loadConfig();
    }

    @After
    public void tearDown() {
        DatabaseHelperFactory.releaseHelper();
    }

    /** Taps the clickable row that shows the text. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws if no view shows the text. The loop then climbs parents until it
        // reaches one with a click listener.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    private static Intent tapItem(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
        // Returns the Intent the tap started, or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** How often the app asked for an ad of this kind while the clock moved on. */
    private static int shownDuring(Duration time, String kind) {
        AdController.shown.clear();
        // idleFor advances the looper clock and runs every task that falls due in that time,
        // including repeating timers.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return Collections.frequency(AdController.shown, kind);
    }

    @Test
    public void bannerContainersShowOnceTheirBannersLoaded() {
        Navigation navigation = Robolectric.buildActivity(Navigation.class).setup().get();
        assertEquals(View.VISIBLE, navigation.findViewById(R.id.bannerLayout).getVisibility());
        Screen screen = Robolectric.buildActivity(Screen.class, tapItem(navigation, "Catalog")).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bannerLayout).getVisibility());
    }

    @Test
    public void rewardTimerShowsAnInterstitialEveryTwoMinutesInTheForeground() {
        ActivityController<Navigation> navigation = Robolectric.buildActivity(Navigation.class).setup();
        // Nothing appears in 119 seconds, and one more second brings exactly one interstitial at
        // the two-minute mark.
        assertEquals(0, shownDuring(Duration.ofSeconds(119), "interstitial"));
        assertEquals(1, shownDuring(Duration.ofSeconds(1), "interstitial"));
        navigation.pause();
        // While paused, four minutes pass with no interstitial. After resuming, four minutes give
        // two, at two and four minutes.
        assertEquals(0, shownDuring(Duration.ofMinutes(4), "interstitial"));
        navigation.resume();
        assertEquals(2, shownDuring(Duration.ofMinutes(4), "interstitial"));
        // a second Navigation, as when the screen is recreated, takes the ticks over
        Robolectric.buildActivity(Navigation.class).setup();
        // A second Navigation still gives two in four minutes, not four, so the ticks are not
        // doubled.
        assertEquals(2, shownDuring(Duration.ofMinutes(4), "interstitial"));
    }

    @Test
    public void refreshTasksRunEveryThreeMinutesUntilPaused() {
        ActivityController<Navigation> navigation = Robolectric.buildActivity(Navigation.class).setup();
        assertRefreshes(navigation);
        Intent intent = tapItem(navigation.get(), "Catalog");
        navigation.pause();
        // Runs out the refresh left pending after the pause, so the Screen's count below starts
        // clean.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertRefreshes(Robolectric.buildActivity(Screen.class, intent).setup());
    }

    @Test
    public void shortPauseDoesNotDoubleTheRefresh() {
        ActivityController<Navigation> navigation = Robolectric.buildActivity(Navigation.class).setup();
        navigation.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        navigation.resume();
        // One "loaded" every three minutes over six gives 2. A third would mean the resume
        // scheduled a second refresh next to the one the pause left.
        assertEquals(2, shownDuring(Duration.ofMinutes(6), "loaded"));
    }

    @Test
    public void disabledNavigationLeavesNoRefreshOrTimerRunningOnceDestroyed() throws Exception {
        NavigationTable table = DatabaseHelperFactory.getHelper().getNavigation().getAllNavigations().get(0);
        table.setEnabled(false);
        DatabaseHelperFactory.getHelper().getNavigation().update(table);
        // it finishes inside onCreate, so Android destroys it without resuming or pausing it
        ActivityController<Navigation> navigation = Robolectric.buildActivity(Navigation.class).create();
        Intent intent = shadowOf(navigation.get()).getNextStartedActivity();
        navigation.destroy();
        // The destroyed Navigation leaves no refresh running, and the Screen opened from its
        // intent gets no interstitial within two minutes.
        assertEquals(0, shownDuring(Duration.ofMinutes(3), "loaded"));
        Robolectric.buildActivity(Screen.class, intent).setup();
        assertEquals(0, shownDuring(Duration.ofMinutes(2), "interstitial"));
    }

    private static void assertRefreshes(ActivityController<?> activity) {
        // Gives one refresh in three minutes. After a pause, one more still arrives in the next
        // three minutes, then none, and after resume the one-per-three-minutes pace returns.
        assertEquals(1, shownDuring(Duration.ofMinutes(3), "loaded"));
        activity.pause();
        assertEquals(1, shownDuring(Duration.ofMinutes(3), "loaded"));
        assertEquals(0, shownDuring(Duration.ofMinutes(3), "loaded"));
        activity.resume();
        assertEquals(1, shownDuring(Duration.ofMinutes(3), "loaded"));
    }

    @Test
    public void everyFourthNavigationAndEveryFifthScreenShowAnAd() {
        Navigation navigation = Robolectric.buildActivity(Navigation.class).setup().get();
        AdController.shown.clear();
        Intent intent = null;
        // Four Catalog taps log nothing. Tapping Gallery on the Screen opened from the fourth
        // intent logs "between screens".
        for (int i = 0; i < 4; i++) intent = tapItem(navigation, "Catalog");
        assertEquals(Collections.emptyList(), AdController.shown);
        Screen screen = Robolectric.buildActivity(Screen.class, intent).setup().get();
        tap(screen.getWindow().getDecorView(), "Gallery");
        assertEquals(Arrays.asList("between screens"), AdController.shown);
        intent = tapItem(navigation, "Catalog");
        // The fifth Catalog tap logs an interstitial, and starting the Screen from that tap logs
        // another "between screens".
        assertEquals(Arrays.asList("between screens", "interstitial"), AdController.shown);
        Robolectric.buildActivity(Screen.class, intent).setup();
        assertEquals(Arrays.asList("between screens", "interstitial", "between screens"), AdController.shown);
    }
}
