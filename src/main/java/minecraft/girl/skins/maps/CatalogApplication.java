/*
 * Application subclass that prepares shared services when the process starts and collects coin
 * rewards. onCreate configures the global image loader and registers the database helper before
 * first use. It then applies a one-time column addition, seeds the coin balance on first run and
 * fetches the appwall config asynchronously; ConfigCallback later writes that config into
 * appConfig. Coins arrive from two sources, the appwall coins listener and the offerwall credit
 * callback. Both go through addCoins, which updates the stored balance, notifies the one
 * registered ReloadListener, tracks an event and shows a toast. Until the config response arrives,
 * getAppConfig returns the default config.
 */
package minecraft.girl.skins.maps;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.inappertising.ads.AppwallManager;
import com.inappertising.ads.appwall.utils.CoinsListener;
import com.inappertising.ads.tracking.AdManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.util.HashMap;
import java.util.Map;

import minecraft.girl.skins.maps.callback.ReloadListener;
import minecraft.girl.skins.maps.catalog.AppwallLauncher;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.offers.config.AppwallConfig;
import minecraft.girl.skins.maps.storage.PrefsStore;

public class CatalogApplication extends Application implements CoinsListener, OfferwallListener {
    /**
     * Holds only one listener at a time; each setRefreshCallback call replaces it, and null turns
     * notification off.
     */
    private static ReloadListener refreshCallback;
    /**
     * Package-visible so ConfigCallback can replace it from the network callback once the config
     * response is parsed.
     */
    static AppwallConfig appConfig = AppwallConfig.createDefault();
    @Override
    public void onCreate() {
        super.onCreate();
        // LIFO loads the most recently requested images first. The disk cache is 50 * 1024 * 1024
        // = 52,428,800 bytes, and loader threads run at priority NORM_PRIORITY - 2, which is 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        // Must run before the getHelper call below, which the schema upgrade depends on.
        DatabaseHelperFactory.setHelper(getApplicationContext());
        PrefsStore store = new PrefsStore(this);
        // one-time schema upgrade adding the price column
        if(!store.isDbUpdated()) {
            try {
                DatabaseHelperFactory.getHelper().getWritableDatabase().execSQL("ALTER TABLE tabitem ADD COLUMN price INT");
                store.markDbUpdated();
            } catch (Exception e) {
                e.printStackTrace();
                store.markDbUpdated();
            }
        }
        AppwallManager.getInstance().addCoinsListener(this);
        // -1 marks a balance that was never set; it is seeded once from the coins_count resource.
        if(store.getCoins() == -1) store.setCoins(getResources().getInteger(R.integer.coins_count));

        OkHttpClient client = new OkHttpClient();
        // Runs asynchronously. The URL comes from the catalog.config.url system property when it
        // is set, and ConfigCallback handles the result off the main thread.
        client.newCall(new Request.Builder().url(System.getProperty("catalog.config.url", "http://config.example/config?app=YOUR_APP_ID")).build()).enqueue(new ConfigCallback(this));
        SupersonicFactory.getInstance().setOfferwallListener(this);
    }

    @Override
    public void onTerminate() {
        DatabaseHelperFactory.releaseHelper();
        AppwallManager.getInstance().removeCoinsListener(this);
        super.onTerminate();
    }

    private static Map<String, String> buildParams(Context context) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aff", context.getString(R.string.aff_id));
        params.put("pub", context.getString(R.string.user_id));
        params.put("app", context.getString(R.string.app_key));
        return  params;
    }


    public static AppwallConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Read-modify-write on the stored balance: for example, 40 stored plus 15 gives 55, and then
     * the reload listener, if any, is told to refresh.
     */
    public static void addCoins(Context context, int coins) {
        PrefsStore store = new PrefsStore(context);
        store.setCoins(store.getCoins() + coins);
        if(refreshCallback != null) refreshCallback.onReload();
        AdManager.getInstance(context).trackEvent("GETTING_COINS", buildParams(context));
        Toast.makeText(context, Integer.toString(coins) + " coins has been added.", Toast.LENGTH_LONG).show();
    }

    public static void setRefreshCallback(ReloadListener callback) {
        refreshCallback = callback;
    }

    @Override
    public void onCoinsReceived(int coins) {
        addCoins(getApplicationContext(), coins);
    }

    @Override
    public void onOfferwallInitFail(SupersonicError supersonicError) {
        AppwallLauncher.dismissProgress();
    }

    @Override
    public void onOfferwallOpened() {

    }

    @Override
    public void onOfferwallShowFail(SupersonicError supersonicError) {

    }

    @Override
    public boolean onOfferwallAdCredited(int creditedCredits, int totalCredits, boolean hasAdsLeft) {
        // Zero credits are acknowledged without adding coins or showing a toast; true is returned
        // either way.
        if(creditedCredits == 0) return true;
        CatalogApplication.addCoins(getApplicationContext(), creditedCredits);
        return true;
    }

    @Override
    public void onGetOfferwallCreditsFail(SupersonicError supersonicError) {

    }

    @Override
    public void onOfferwallClosed() {

    }

    @Override
    public void onOfferwallInitSuccess() {
        // Shows the wall as soon as initialization succeeds. Init failure only hides the progress
        // indicator.
        SupersonicFactory.getInstance().showOfferwall();
        AppwallLauncher.dismissProgress();
    }
}
