/*
 * Robolectric tests of Main, the launch activity, run against the real config and database. On a
 * first run Main loads the config, shows the splash image and, once a timer thread hands back to
 * the main looper, starts Navigation with isFirstRun set and finishes. On later runs the stored
 * "currentVersion" preference is compared with the package's versionCode, and the config is
 * reloaded only when the package is newer. Both tests reach the database through
 * DatabaseHelperFactory.getHelper().
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.inappertising.ads.tracking.EventTracker;

import java.util.Collections;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.catalog.ConfigLoader;
import minecraft.girl.skins.maps.db.DBHelper;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Runs after each test, since both tests reach the database through
     * DatabaseHelperFactory.getHelper().
     */
    @After
    public void release() {
        DatabaseHelperFactory.releaseHelper();
    }

    @Test
    public void firstRunLoadsConfigShowsSplashThenOpensNavigation() throws Exception {
        // setup() runs create, start and resume, so the config load on first run has already
        // happened when the next line checks the database.
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        assertEquals(4, DatabaseHelperFactory.getHelper().getNavigationItem().getAllNavigationItems().size());
        ImageView splash = main.findViewById(R.id.splash);
        assertEquals(R.drawable.splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
        // Nothing has started yet: the splash stays up until the timer fires, which is why the
        // next step waits.
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent next = waitForStart(main);
        assertEquals(Navigation.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFirstRun", false));
        assertTrue(main.isFinishing());
        // Starting Navigation with Main's own intent shows the first-run notice dialog, so the
        // isFirstRun flag carries through.
        Robolectric.buildActivity(Navigation.class, next).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchesReloadOnlyForNewerVersionAndEveryThirdSendsConversion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Loads the config before Main runs, so the database is already filled and the global
        // options can be deleted to force the no-splash path.
        new ConfigLoader(app).loadConfig();
        DBHelper db = DatabaseHelperFactory.getHelper();
        db.getGlobalOptions().deleteBuilder().delete();
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putInt("currentVersion", 1).apply();
        // EventTracker.events is static, so events from earlier tests are cleared before counting
        // here.
        EventTracker.events.clear();

        // same version: no reload, and without global options Navigation opens at once
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("isFirstRun", false));
        // Global options are still empty, so this launch did not reload the config.
        assertTrue(db.getGlobalOptions().getAllGlobalOptions().isEmpty());
        main = Robolectric.buildActivity(Main.class).setup().get();
        // The second launch in this test no longer reports a first run.
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("isFirstRun", true));
        assertTrue(EventTracker.events.isEmpty());

        // Makes the installed versionCode 2, newer than the stored 1, so the next Main reloads the
        // config.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(1, db.getGlobalOptions().getAllGlobalOptions().size());
        // Only the third Main launch in this test records an event, a single "CONVERSION".
        assertEquals(Collections.singletonList("CONVERSION"), EventTracker.events);
        // Global options now exist after the reload, so Navigation only opens after the splash
        // timer, hence waitForStart.
        assertFalse(waitForStart(main).getBooleanExtra("isFirstRun", true));
    }

    // the splash timer runs on its own thread and hands over to the main looper
    private static Intent waitForStart(Activity activity) throws InterruptedException {
        Intent next = null;
        // Polls every 100 ms for up to 6000 ms, idling the main looper each time so the timer's
        // posted handoff runs; it returns null if nothing has started by the deadline.
        for (long end = System.currentTimeMillis() + 6000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
