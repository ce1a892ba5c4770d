/*
 * Shows one content screen and any screens or tabs opened from it, all in the
 * screenPageFrameLayout container. onCreate loads the screen named by the id_screen extra, pushes
 * its id on screenStack and adds its fragment. Later, onDetailsChanged (this activity is handed to
 * fragments as their DetailListener) pushes or pops ids and replaces the fragment. Each id
 * resolves as a screen, then a tab, then a bare type. Around this, the activity runs a banner, a
 * transition ad every fifth screen, a three-minute refresh task, a gift menu, and a coins counter
 * read from PrefsStore that onReload refreshes.
 */
package minecraft.girl.skins.maps.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.inappertising.ads.views.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import minecraft.girl.skins.maps.CatalogApplication;
import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.callback.DetailListener;
import minecraft.girl.skins.maps.callback.ReloadListener;
import minecraft.girl.skins.maps.catalog.AdManager;
import minecraft.girl.skins.maps.catalog.AdParamsFactory;
import minecraft.girl.skins.maps.catalog.RewardTimer;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;
import minecraft.girl.skins.maps.fragments.GalleryFragment;
import minecraft.girl.skins.maps.fragments.PageFragment;
import minecraft.girl.skins.maps.fragments.RssFragment;
import minecraft.girl.skins.maps.fragments.TabButtonFragment;
import minecraft.girl.skins.maps.fragments.TabFragment;
import minecraft.girl.skins.maps.fragments.TabPagerFragment;
import minecraft.girl.skins.maps.fragments.YoutubeFragment;
import minecraft.girl.skins.maps.storage.PrefsStore;

public class Screen extends Activity
        implements com.inappertising.ads.AdListener, DetailListener, ReloadListener {
    /**
     * Static, and seeded in onCreate from the "count" extra. Each push adds one, and each multiple
     * of five shows a transition ad. For example, count 5 shows an ad on arrival, and the fifth
     * push after that (count 10) shows the next.
     */
    private static int screenCount = 0;
    public static boolean isPaused = true;

    /**
     * Ids from the root at index 0, which matches currentScreen, to the one on display. It stays
     * empty when onCreate cannot load the screen.
     */
    private List<String> screenStack = new ArrayList<>();
    /**
     * A three-minute ad refresh is posted here. wasPaused decides whether onResume has to repost
     * it.
     */
    Handler handler;
    Runnable refreshTask;
    boolean wasPaused;
    private BannerView bannerView;
    /**
     * Last resort when the id matches neither a screen nor a tab. Only "rss" yields content; any
     * other type gives an empty Fragment.
     */
    private Fragment createFragmentForType(String type, String content) {
        Fragment fragment = new Fragment();

        if (type.equals("rss")) {
            fragment = RssFragment.newInstance(content);
        }
        return fragment;
    }

    /**
     * Each known type sets the toolbar to the tab name. "url", "html" and "audio" share
     * TabButtonFragment. An unknown type or an exception falls back to the activity title and an
     * empty Fragment.
     */
    private Fragment createTabFragment(TabItemTable tabTable) {
        Fragment fragment = new Fragment();
        try {
            if (tabTable.getType().equals("video")) {
                setToolbarTitle(tabTable.getName().getText());
                setToolbarSubtitle("");
                fragment = YoutubeFragment.newInstance(tabTable);
            } else if (tabTable.getType().equals("gallery")) {
                setToolbarTitle(tabTable.getName().getText());
                setToolbarSubtitle("");
                fragment = GalleryFragment.newInstance(tabTable);
            } else if (tabTable.getType().equals("rss")) {
                setToolbarTitle(tabTable.getName().getText());
                setToolbarSubtitle("");
                fragment = RssFragment.newInstance(tabTable);
            } else if (tabTable.getType().equals("url")) {
                setToolbarTitle(tabTable.getName().getText());
                setToolbarSubtitle("");
                fragment = TabButtonFragment.newInstance(tabTable);
            } else if (tabTable.getType().equals("html")) {
                setToolbarTitle(tabTable.getName().getText());
                setToolbarSubtitle("");
                fragment = TabButtonFragment.newInstance(tabTable);
            } else if (tabTable.getType().equals("audio")) {
                setToolbarTitle(tabTable.getName().getText());
                setToolbarSubtitle("");
                fragment = TabButtonFragment.newInstance(tabTable);
            } else if (tabTable.getType().equals("page")) {
                setToolbarTitle(tabTable.getName().getText());
                setToolbarSubtitle("");
                fragment = PageFragment.newInstance(tabTable, this);
            } else {
                setToolbarTitle(getTitle().toString());
                setToolbarSubtitle("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            setToolbarTitle(getTitle().toString());
            setToolbarSubtitle("");
        }
        return fragment;
    }

    /**
     * Fallback background: white for "list" screens and one fixed color for every other type.
     */
    private void applyBackground(LinearLayout screenLayout, ScreenTable screenTable) {

        if (screenTable.getType().equals("list"))
            screenLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        else
            screenLayout.setBackgroundColor(Color.parseColor("#20bba6"));

    }

    /**
     * The root screen loaded in onCreate. It is reused when navigation returns to screenStack's
     * first id, so that case skips the database.
     */
    private ScreenTable currentScreen = null;

    /**
     * Assigned only in onCreate after the root screen loads. applyScreenBackground uses it, so it
     * is still null if that load failed.
     */
    private LinearLayout screenLayout;


    private int getMipmapId (String name){

        return getResources().getIdentifier(name, "mipmap", this.getPackageName());
    }

    /**
     * An empty typeBg, an unknown typeBg, or an empty value all fall back to applyBackground. For
     * example, typeBg "image" with an empty value gives the white or fixed-color default.
     */
    private void applyScreenBackground(ScreenTable screenTable) {
        if (!TextUtils.isEmpty(screenTable.getTypeBg())) {

            if (screenTable.getTypeBg().equals("image")) {

                if (!TextUtils.isEmpty(screenTable.getValueBg()))
                    screenLayout.setBackgroundResource(getMipmapId(screenTable.getValueBg()));

                else
                    applyBackground(screenLayout, screenTable);

            } else if (screenTable.getTypeBg().equals("color")) {

                if (!TextUtils.isEmpty(screenTable.getValueBg()))
                    screenLayout.setBackgroundColor(Color.parseColor(screenTable.getValueBg()));
                else
                    applyBackground(screenLayout, screenTable);

            } else
                applyBackground(screenLayout, screenTable);

        } else
            applyBackground(screenLayout, screenTable);
    }

    /**
     * A null or empty title shows the activity's own title.
     */
    private void setToolbarTitle(String title) {

        if (TextUtils.isEmpty(title))
            getActionBar().setTitle(getTitle());

        else
            getActionBar().setTitle(title);
    }

    /**
     * A null subtitle becomes an empty one, so the previous screen's subtitle is cleared.
     */
    private void setToolbarSubtitle(String subtitle) {

        if (TextUtils.isEmpty(subtitle))
            getActionBar().setSubtitle("");

        else
            getActionBar().setSubtitle(subtitle);
    }

    private void initBanner() {
        bannerView = findViewById(R.id.banner);
        bannerView.loadAd(AdParamsFactory.createGameParams(this));
        bannerView.setListener(new BannerLoadListener(this));
    }

    /**
     * Hides the coins counter first; only "viewPager" and "list" show it again with the stored
     * count. Each branch assigns fragment last. An exception, such as a null title or description,
     * therefore returns the empty Fragment with the activity title, though a title already set may
     * remain.
     */
    public Fragment createScreenFragment(ScreenTable screenTable) {
        Fragment fragment = new Fragment();

        showCoins(-1);


        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

        try {
            if (screenTable.getType().equals("viewPager")) {

                setToolbarTitle(screenTable.getTitle().getText());
                setToolbarSubtitle(screenTable.getDescription().getText());

                showCoins(new PrefsStore(this).getCoins());

                fragment = TabPagerFragment.newInstance(screenTable.getId(), this);
            } else if (screenTable.getType().equals("list")) {

                setToolbarTitle(screenTable.getTitle().getText());

                setToolbarSubtitle(screenTable.getDescription().getText());

                showCoins(new PrefsStore(this).getCoins());

                fragment = TabFragment.newInstance(screenTable, this);
            } else if (screenTable.getType().equals("page")) {

                setToolbarTitle(screenTable.getTitle().getText());

                setToolbarSubtitle(screenTable.getDescription().getText());

                fragment = PageFragment.newInstance(screenTable, this);

            } else if (screenTable.getType().equals("gallery")) {

                setToolbarTitle(screenTable.getTitle().getText());

                setToolbarSubtitle(screenTable.getDescription().getText());
                fragment = GalleryFragment.newInstance(screenTable);

            } else {

                setToolbarTitle(getTitle().toString());
                setToolbarSubtitle("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            setToolbarTitle(getTitle().toString());
            setToolbarSubtitle("");
        }
        return fragment;
    }

    /**
     * Any negative count, as in the -1 used by createScreenFragment, hides the counter.
     */
    public void showCoins(int count) {

        if (count >= 0) {
            findViewById(R.id.layoutCoins).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.coinsCount)).setText(Integer.toString(count));
        } else
            findViewById(R.id.layoutCoins).setVisibility(View.GONE);

    }

    /**
     * Push appends the id and counts it toward the every-fifth transition ad. Pop drops the last
     * id, and an empty id means the new top. For example, back with [A, B, C] removes C and shows
     * B. The replace is never added to the fragment back stack, so screenStack alone drives back
     * navigation. A pop needs at least one id on the stack, since the remove runs outside the try.
     */
    @Override
    public void onDetailsChanged(String screenId, boolean push, String type, String content) {
        if (push) {

            screenStack.add(screenId);
            screenCount++;
            if (screenCount % 5 == 0 && screenCount != 0)
                com.inappertising.ads.AdController.getInstance().showTransitionAd(this);

        } else {

            screenStack.remove((screenStack.size() - 1));

            if (TextUtils.isEmpty(screenId)) {
                screenId = screenStack.get((screenStack.size() - 1));
            }
        }

        try {
            ScreenTable screenTable = null;

            // When the id equals the root, the root screen is reused. Otherwise the database is
            // asked, and a null result falls through to the tab lookup.
            if (screenId.equals(screenStack.get(0)))
                screenTable = currentScreen;

            else {
                screenTable = DatabaseHelperFactory.getHelper().getScreen().getScreen(screenId);
            }

            FragmentTransaction fragmentTransaction = getFragmentManager()
                    .beginTransaction();
            if (screenTable != null) {
                fragmentTransaction.replace(R.id.screenPageFrameLayout, createScreenFragment(screenTable));
                applyScreenBackground(screenTable);

            } else {
                // With neither a screen nor a tab, type and content decide. A back press passes an
                // empty type, which yields an empty Fragment.
                TabItemTable tabTable = DatabaseHelperFactory.getHelper().getTabItem().getTab(screenId);
                if (tabTable != null) {
                    fragmentTransaction.replace(R.id.screenPageFrameLayout, createTabFragment(tabTable));
                } else {
                    // For the "rss" type, content is the feed URL.
                    fragmentTransaction.replace(R.id.screenPageFrameLayout, createFragmentForType(type, content));
                }
            }
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void a_(String creativeId) {
        AdManager.showAd();
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    /**
     * The listener is set before showAd, so this activity receives the callbacks for that ad.
     */
    public void registerAdListener() {
        com.inappertising.ads.AdController.getInstance().setListener(this);
        com.inappertising.ads.AdController.getInstance().showAd(this);
    }

    /**
     * Built fresh on each call from string resources; the game menu item sends it with its
     * impression event.
     */
    public Map<String, String> getAdParams() {
        final Map<String, String> adParams = new HashMap<>();

        adParams.put("aff", getString(R.string.aff_id));
        adParams.put("pub", getString(R.string.user_id));
        adParams.put("app", getString(R.string.app_key));

        return adParams;
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * Reached through the callback registered in onCreate. It only updates a visible counter, so
     * screens that hide coins keep it hidden.
     */
    @Override
    public void onReload() {
        if (findViewById(R.id.layoutCoins).getVisibility() == View.VISIBLE) {
            PrefsStore store = new PrefsStore(this);
            ((TextView) findViewById(R.id.coinsCount))
                    .setText(Integer.toString(store.getCoins()));
        }
    }

    /**
     * The root id is never popped; with one entry left, the default back finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (screenStack.size() > 1)
            onDetailsChanged("", false, "", "");
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_layout);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        // Fixes each TextView in the toolbar, such as the title and subtitle, at 8 ems wide.
        int childCount = toolbar.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = toolbar.getChildAt(i);

            if
                    (child instanceof TextView) {
                ((TextView) child).setEms(8);
            }
        }

        // getString returns null when id_screen is absent; TextUtils.isEmpty below treats that
        // like an empty id.
        Bundle extras = getIntent().getExtras();
        String screenId = "";

        if (extras != null) {
            screenId = extras.getString("id_screen");
            screenCount = extras.getInt("count");

            if (screenCount % 5 == 0 && screenCount != 0)
                com.inappertising.ads.AdController.getInstance().showTransitionAd(this);

        }

        // If the id is empty or names no screen, nothing is pushed or shown, and screenStack stays
        // empty.
        if (!TextUtils.isEmpty(screenId)) {
            try {

                currentScreen = DatabaseHelperFactory.getHelper().getScreen().getScreen(screenId);

                if (currentScreen != null) {

                    screenStack.add(screenId);

                    FragmentTransaction fragmentTransaction = getFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.add(R.id.screenPageFrameLayout, createScreenFragment(currentScreen));
                    fragmentTransaction.commit();
                    // Looked up here because applyScreenBackground on the next step needs it.
                    screenLayout = findViewById(R.id.screenLayout);

                    applyScreenBackground(currentScreen);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        com.inappertising.ads.AdController.init(this);

        handler = new Handler();
        refreshTask = new ScreenRefreshTask(this);

        handler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(3));

        initBanner();


        findViewById(R.id.coinsIcon).setOnClickListener(new InstallClickListener(this));

        // Registers this activity so onReload can refresh the coins count.
        CatalogApplication.setRefreshCallback(this);

        // This timer has no tick listener; onResume starts it and onPause stops it.
        visibilityMonitor = new RewardTimer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Removes the pending refresh so it cannot reload ads for a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }

    /**
     * "gift" flips a coin between AdManager.showAd and Promo when an ad is ready, and opens Promo
     * otherwise. "policy" sends only a "type" extra; with no "html" extra, Web loads the privacy
     * policy text. "home" goes through onBackPressed, so the up button pops screenStack like back
     * does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.gift:
                if (AdManager.isAdReady()) {
                    if((new Random()).nextBoolean())
                        AdManager.showAd();
                    else {
                        startActivity(new Intent(this, Promo.class));
                    }
                } else {
                    startActivity(new Intent(this, Promo.class));
                }
                break;

            case R.id.game:
                com.inappertising.ads.AdController.getInstance().showAppwall(this, true, null, false);
                com.inappertising.ads.tracking.EventTracker.getInstance(getApplicationContext())
                        .trackEvent(com.inappertising.ads.tracking.EventType.IMPRESSION, getAdParams());
                break;

            case R.id.policy:

                Intent intent = new Intent(this, Web.class);
                intent.putExtra("type", "private");
                startActivity(intent);

                break;

            case android.R.id.home:
                onBackPressed();

                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting wasPaused tells onResume to repost the refresh task.
        wasPaused = true;
        isPaused = true;
        visibilityMonitor.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reposts the refresh only after a real pause, so the task posted in onCreate is not
        // doubled. A task still pending from before a short pause is removed first.
        if (wasPaused) {
            wasPaused = false;
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(3));
        }
        visibilityMonitor.start();
        isPaused = false;
    }

    /**
     * Created in onCreate, which always runs before the onPause and onResume that use it.
     */
    private RewardTimer visibilityMonitor;

    @Override
    public void onStart() {
        super.onStart();
        com.inappertising.ads.tracking.EventTracker.getInstance(this).onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.inappertising.ads.tracking.EventTracker.getInstance(this).onStop(this);
    }
}
