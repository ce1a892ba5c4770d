/*
 * Runs the home navigation screen. onCreate reads the first navigation row from the database and
 * applies its background, logo and list or grid layout; if the row is disabled, it jumps straight
 * to the row's default page instead. This activity is passed to NavigationAdapter, and
 * onStateChanged opens a Screen activity for a chosen id, with an ad on every fourth navigation
 * after the first. Alongside this it sets up a banner, a RewardTimer whose ticks reach
 * NavigationInterstitialListener, and a NavigationRefreshTask posted on handler every three
 * minutes. onPause and onResume keep that task and timer in step through wasPaused and the static
 * isPaused.
 */
package minecraft.girl.skins.maps.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.inappertising.ads.views.BannerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.adapter.NavigationAdapter;
import minecraft.girl.skins.maps.callback.StateListener;
import minecraft.girl.skins.maps.catalog.AdManager;
import minecraft.girl.skins.maps.catalog.AdParamsFactory;
import minecraft.girl.skins.maps.catalog.RewardTimer;
import minecraft.girl.skins.maps.catalog.SecurityDialog;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.NavigationItemTable;
import minecraft.girl.skins.maps.db.tables.screens.NavigationTable;

public class Navigation extends Activity
        implements StateListener {
    /**
     * Static, so it keeps counting onStateChanged calls across every Navigation instance in the
     * process; Screen receives it as the "count" extra.
     */
    private static int navigationCount = 0;
    /**
     * True from onPause until the next onResume, and also before any Navigation has resumed.
     */
    public static boolean isPaused = true;

    private RecyclerView recyclerView;
    private BannerView bannerView;

    private boolean resumed;

    /**
     * These three fields are package-private so NavigationRefreshTask can repost itself through
     * them and read wasPaused.
     */
    Handler handler;
    Runnable refreshTask;
    boolean wasPaused;

    /**
     * Stays null when the database read fails or returns no rows; onCreate then skips all layout
     * setup.
     */
    private NavigationTable navigationTable = null;
    private RewardTimer visibilityMonitor;

    /**
     * getIdentifier returns 0 when no mipmap has this name.
     */
    private int getMipmapId (String name){

        return getResources().getIdentifier(name, "mipmap", this.getPackageName());
    }

    private void initBanner() {
        bannerView = findViewById(R.id.banner);
        bannerView.loadAd(AdParamsFactory.createGameParams(this));
        bannerView.setListener(new NavigationBannerListener(this));
    }

    private int getDrawableId (String name){

        return getResources().getIdentifier(name, "drawable", this.getPackageName());
    }

    /**
     * 0 means no logo drawable was found; the value goes to NavigationAdapter, and headerCount
     * becomes 1 only when it is non-zero.
     */
    int logoResource = 0;
    int headerCount = 0;

    /**
     * Two columns, with span sizes supplied by HeaderSpanSizeLookup. onCreate sets logoResource
     * before it calls this, because the adapter receives the value here.
     */
    private void initGridLayout() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setVerticalScrollBarEnabled(true);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        recyclerView.setLayoutManager(manager);
        try {
            // If the query throws, the list gets no adapter and stays empty. The 0 passed here and
            // the 1 in initListLayout are the only difference in how the adapter is built.
            List<NavigationItemTable> items = DatabaseHelperFactory.getHelper().getNavigationItem().getAllNavigationItems();
            recyclerView.setAdapter(new NavigationAdapter(this, items, this, 0, logoResource));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setVerticalScrollBarEnabled(true);
        try {
            List<NavigationItemTable> items = DatabaseHelperFactory.getHelper().getNavigationItem().getAllNavigationItems();
            recyclerView.setAdapter(new NavigationAdapter(this, items, this, 1, logoResource));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NavigationRefreshTask calls this on each three-minute run; each call also replaces the
     * AdController listener with a new AdCallbackHandler.
     */
    public void loadAds() {
        com.inappertising.ads.AdController.getInstance().loadAd(this);
        com.inappertising.ads.AdController.getInstance().setListener(new AdCallbackHandler(this));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_layout);

        recyclerView = findViewById(R.id.navigationRecyclerView);
        ImageView background = findViewById(R.id.background);

        // A first-run launch shows the SecurityDialog view once; its Ok button has no listener, so
        // it only dismisses the dialog.
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().getBoolean("isFirstRun")) {
                (new AlertDialog.Builder(this))
                        .setView(SecurityDialog.createView(this))
                        .setPositiveButton("Ok", null)
                        .show();
            }

        try {
            // get(0) throws on an empty list. The catch leaves navigationTable null, so the screen
            // keeps only its layout defaults.
            navigationTable = DatabaseHelperFactory.getHelper().getNavigation().getAllNavigations().get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (navigationTable != null) {

            // When the row is disabled, onStateChanged opens the default page with push true,
            // which finishes this activity; the ad and timer setup below still runs.
            if (navigationTable.isEnabled()) {

                if (!TextUtils.isEmpty(navigationTable.getTypeBg())) {

                    // For "image", the value is a mipmap name. For "color", it must be a string
                    // Color.parseColor accepts, such as #RRGGBB. Any other type leaves the layout
                    // background unchanged.
                    if (navigationTable.getTypeBg().equals("image")) {

                        if (!TextUtils.isEmpty(navigationTable.getValueBg()))
                            background.setImageResource(getMipmapId(navigationTable.getValueBg()));
                    } else if (navigationTable.getTypeBg().equals("color")) {

                        if (!TextUtils.isEmpty(navigationTable.getValueBg()))
                            background.setBackgroundColor(Color.parseColor(navigationTable.getValueBg()));
                    }
                }

                if (!TextUtils.isEmpty(navigationTable.getLogo())) {
                    // Must run before initListLayout or initGridLayout, which pass logoResource to
                    // the adapter.
                    logoResource = getDrawableId(navigationTable.getLogo());
                    headerCount = logoResource != 0 ? 1 : 0;

                }

                // A type other than "list" or "grid" leaves recyclerView without a layout manager
                // or adapter.
                if (!TextUtils.isEmpty(navigationTable.getType())) {

                    if (navigationTable.getType().equals("list"))
                        initListLayout();

                    else if (navigationTable.getType().equals("grid"))
                        initGridLayout();

                }
            } else
                onStateChanged(navigationTable.getDefault_page(), true);
        }

        // refresh ads every three minutes
        handler = new Handler();
        refreshTask = new NavigationRefreshTask(this);

        handler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(3));

        com.inappertising.ads.AdController.getInstance();
        com.inappertising.ads.AdController.init(this);

        com.inappertising.ads.AdController.getInstance().a(this);
        com.inappertising.ads.AdController.getInstance().b(this);
        initBanner();
        // Each tick of this timer calls AdManager.showOrLoad. onPause stops the timer and onResume
        // starts it again.
        visibilityMonitor = new RewardTimer(new NavigationInterstitialListener(this));
        visibilityMonitor.start();
    }

    /**
     * The ad check runs before the increment. The counts 0, 4, 8 and so on are seen on the 1st,
     * 5th, 9th and later calls, so the ad appears on the 5th, 9th and 13th calls. An empty id
     * still counts, but it opens nothing.
     */
    @Override
    public void onStateChanged(String linkedScreenId, boolean push) {

        if ((navigationCount % 4 == 0) && navigationCount != 0)
            AdManager.showAd();
        navigationCount++;
        if (!TextUtils.isEmpty(linkedScreenId)) {
            Intent intent = new Intent(this, Screen.class);
            intent.putExtra("id_screen", linkedScreenId);
            // Screen seeds its own static screenCount from this value, so its every-fifth-screen
            // ad continues from here.
            intent.putExtra("count", navigationCount);
            startActivity(intent);

            // With push true this activity finishes, so back from the Screen does not return to
            // it.
            if (push)
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
        // Removing the pending refresh keeps it from calling loadAds on a destroyed activity.
        handler.removeCallbacks(refreshTask);
        visibilityMonitor.cancel();
        com.inappertising.ads.AdController.getInstance().onDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting wasPaused makes a refresh that runs during the pause stop reposting itself.
        // onResume then posts a fresh one.
        wasPaused = true;
        isPaused = true;
        visibilityMonitor.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh is reposted only after a real pause. On the first resume the task posted in
        // onCreate is still pending, and posting again would double it. A task still pending from
        // before a short pause is removed first for the same reason.
        if (wasPaused) {
            wasPaused = false;
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(3));
        }
        resumed = true;
        visibilityMonitor.start();
        isPaused = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the onStop call below.
        com.inappertising.ads.tracking.EventTracker.getInstance(getApplicationContext()).onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.inappertising.ads.tracking.EventTracker.getInstance(getApplicationContext()).onStop(this);
    }

}
