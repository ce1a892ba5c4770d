/*
 * Launch screen that prepares local data and then hands off to Navigation. onCreate compares the
 * stored version code with the installed one; when the stored one is lower, it clears the database
 * and reloads the config. It then reads and clears the first-run flag, starts a background
 * service, and either shows the splash image named by the first global options row for three
 * seconds or opens Navigation at once. Each launch is counted in shared preferences, and every
 * third one sends a conversion event before analytics and a crash handler are set up.
 */
package minecraft.girl.skins.maps.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.a.c.Service;
import com.gameanalytics.sdk.GAPlatform;
import com.gameanalytics.sdk.GameAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import com.inappertising.ads.tracking.EventTracker;
import com.inappertising.ads.tracking.EventType;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.catalog.ConfigLoader;
import minecraft.girl.skins.maps.catalog.CrashHandler;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.options.GlobalOptionsTable;

public class Main extends Activity {

    private SharedPreferences prefs;
    private GlobalOptionsTable globalOptions = null;

    /**
     * Left empty, so the back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }


    private void openNavigation(boolean isFirstRun) {
        Intent intent = new Intent(this, Navigation.class);
        intent.putExtra("isFirstRun", isFirstRun);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so backing out of Navigation does not
        // return here.
        finish();
    }

    /**
     * Posts the switch to the UI thread, so it can be called from a background thread such as the
     * one a Timer runs its tasks on.
     */
    void onTimerTick(boolean isFirstRun) {
        runOnUiThread(() -> openNavigation(isFirstRun));
    }

    /**
     * Increments the stored launch count, reads it back, and sends a conversion event when the new
     * count is a non-zero multiple of 3. Example: a stored 2 becomes 3 and fires, 4 and 5 do not,
     * and 6 fires again.
     */
    private void trackConversion() {
        int launchCount = getLaunchCount();
        setLaunchCount(launchCount + 1);

        // apply() updates the in-memory preferences at once, so this read already sees the
        // incremented value.
        launchCount = getLaunchCount();

        if (launchCount % 3 == 0 && launchCount != 0) {
            Map<String, String> eventParams = new HashMap<String, String>();
            eventParams.put("aff", getString(R.string.aff_id));
            eventParams.put("pub", getString(R.string.user_id));
            eventParams.put("app", getString(R.string.app_key));
            eventParams.put("market", getString(R.string.market));
            eventParams.put("created_date", getString(R.string.created_date));
            EventTracker manager = EventTracker.getInstance(getApplicationContext());
            manager.trackEvent(EventType.CONVERSION, eventParams);
        }
    }

    /**
     * Needs globalOptions, which onCreate sets before calling this. getIdentifier returns 0 when
     * no drawable has the splash name, and then Navigation opens without delay.
     */
    private void showSplash(boolean isFirstRun) {
        // show splash

        int resId = getResources().getIdentifier(globalOptions.getSplash(), "drawable", getPackageName());

        if (resId > 0) {
            ((ImageView)findViewById(R.id.splash)).setImageResource(resId);

            // The task is given this activity and the flag, and fires once after 3000 ms.
            new Timer().schedule(new SplashTimerTask(this, isFirstRun), 3000);
        } else {
            openNavigation(isFirstRun);
        }


    }

    public int getLaunchCount() {
        return prefs.getInt("count", 0);
    }

    public void setLaunchCount(int count) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("count", count);
        edit.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Launch state lives in this private file under the keys count, currentVersion and
        // isFirstRun.
        prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);

        // init
        ConfigLoader config = new ConfigLoader(this);
        // This value is read before the update just below, so the comparison further down still
        // sees the old value. Example: with stored 5, installed 6 and at least one screen row, the
        // stored value is rewritten to 6, but 5 < 6 still triggers the reload. If the package
        // lookup throws, appVersionCode stays 0 and no reload happens.
        int storedVersionCode = prefs.getInt("currentVersion", 0);
        int appVersionCode = 0;
        try {
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            if (DatabaseHelperFactory.getHelper().getScreen().queryForAll().size() > 0) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("currentVersion", appVersionCode);
                edit.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (storedVersionCode < appVersionCode) {
            try {
                DatabaseHelperFactory.getHelper().clear();
                config.loadConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The version is saved even when clearing or loading threw, so the next launch does
            // not repeat the reload.
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("currentVersion", appVersionCode);
            edit.apply();
        }

        // Read first and then set to false, so only the first launch passes true on to Navigation.
        final boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
        prefs.edit().putBoolean("isFirstRun", false).apply();

        Intent serviceIntent = new Intent(getApplicationContext(), Service.class);

        getApplicationContext().startService(serviceIntent);

        try {
            // With no options row, or when the query throws, the splash is skipped and Navigation
            // opens directly.
            List<GlobalOptionsTable> all = DatabaseHelperFactory.getHelper().getGlobalOptions().getAllGlobalOptions();
            if (all.size() == 0) {
                openNavigation(isFirstRun);
            } else {
                globalOptions = all.get(0);
                showSplash(isFirstRun);
            }
        } catch (Exception e) {
            openNavigation(isFirstRun);
            e.printStackTrace();
        }

        // Runs on every launch whichever path was taken above, even after finish() has been
        // called.
        trackConversion();

        GAPlatform.initializeWithContext(getApplicationContext());
        GameAnalytics.initializeWithGameKey("YOUR_GAME_KEY", "YOUR_SECRET_KEY");

        CrashHandler.install(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventTracker.getInstance(this).onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracker.getInstance(this).onStop(this);
    }
}
