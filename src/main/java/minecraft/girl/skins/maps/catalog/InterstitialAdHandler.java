package minecraft.girl.skins.maps.catalog;

import android.app.Activity;
import android.os.Handler;

/**
 * Only AdManager creates an instance. adReady and pendingShow are static, while loading is per
 * instance.
 */
class InterstitialAdHandler implements com.inappertising.ads.InterstitialListener {
    private static boolean adReady = false;
    static boolean pendingShow = false;
    private boolean loading = false;

    /**
     * pendingShow is updated even while a load is running. A later call can therefore switch
     * showing on or off for the request already under way.
     */
    public void loadAd(boolean forceShow) {
        pendingShow = forceShow;
        // Guards against starting a second request while one is outstanding.
        if (!loading) {
            adReady = false;
            loading = true;
            // Reads AdManager.context, so showOrLoad must have stored a context before this runs.
            com.inappertising.ads.InterstitialLoader.create(AdManager.context, AdParamsFactory.createIrGameParams(AdManager.context)).load(this);
            // The cast throws ClassCastException unless the stored context is an Activity.
            com.inappertising.ads.AdController.getInstance().loadInterstitial((Activity) AdManager.context);
        }
    }

    public boolean isAdReady() {
        return adReady;
    }

    /**
     * pendingShow is cleared before showing so that onAdLoaded(ad) will not show again. The next
     * load starts with false, so the next ad is preloaded but not shown.
     */
    public void showAd() {
        if (adReady) {
            pendingShow = false;
            com.inappertising.ads.AdController.getInstance().showInterstitial((Activity) AdManager.context);
            loadAd(false);
        }
    }

    @Override
    public void a(com.inappertising.ads.ad.Ad ad) {
    }

    /**
     * Marks the ad ready and ends loading, then shows it at once if a show was requested.
     */
    @Override
    public void onAdLoaded(com.inappertising.ads.ad.Ad ad) {
        adReady = true;
        loading = false;
        if (pendingShow) {
            showAd();
        }
    }

    @Override
    public void c(com.inappertising.ads.ad.Ad ad) {}

    @Override
    public void d(com.inappertising.ads.ad.Ad ad) {}

    @Override
    public void a(com.inappertising.ads.AdError error) {}

    @Override
    public void onAdFailed(com.inappertising.ads.AdError error) {
        // retry loading after a delay
        // new Handler() binds to the calling thread's Looper, so that thread must have one.
        // The retry comes 30000 ms, or 30 s, later.
        new Handler().postDelayed(new ReloadTask(this), 30000L);
        // Cleared so that the delayed loadAd is not blocked by the loading guard.
        loading = false;
    }
}
