/*
 * Opens an offer wall chosen by the app-wide appwall config, and uses a default config when none
 * is loaded. The config's appwall string picks one of four paths: the SDK's recycler wall
 * activity, the custom wall activity given a JSON URL, a Tapjoy connect that later shows a
 * placement, or a Supersonic offerwall. The Tapjoy and Supersonic paths show a shared progress
 * dialog. On the Tapjoy path, the listeners close it through dismissProgress when content shows,
 * fails or is dismissed.
 */
package minecraft.girl.skins.maps.catalog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.inappertising.ads.activities.RecyclerAppwallActivity;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import minecraft.girl.skins.maps.CatalogApplication;
import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.CustomAppWall;
import minecraft.girl.skins.maps.offers.config.AppwallConfig;
import minecraft.girl.skins.maps.offers.config.SupersonicNetwork;
import minecraft.girl.skins.maps.offers.config.TapjoyNetwork;

public class AppwallLauncher {
    /**
     * Shared across calls and replaced by each showAppwall, so dismissProgress only reaches the
     * dialog of the latest launch.
     */
    static ProgressDialog progressDialog;

    /**
     * The null and isShowing checks let this run before any launch, or after the dialog has
     * closed, without effect.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static void showAppwall(Context context) {
        // The default config's appwall is "adeco", which leads to the recycler wall below.
        AppwallConfig appConfig = CatalogApplication.getAppConfig();
        if (appConfig == null)
            appConfig = AppwallConfig.createDefault();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");

        // Matching is exact and case-sensitive, so "Custom" must be capitalised; a value that
        // matches no case launches nothing, and its dialog is built but never shown.
        switch (appConfig.getAppwall()) {
            case "adeco":
                launchRecyclerWall(context);
                break;

            case "tapjoy":
                // Only the first network entry is read. Tapjoy reg 0 is the SDK key for connect,
                // and reg 1 is the placement name that TapjoyConnectListener uses after
                // connecting.
                TapjoyNetwork tapjoy = appConfig.getNetworks().get(0).getTapjoy();

                Hashtable<String, Object> connectFlags = new Hashtable<>();
                connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

                Tapjoy.connect(context,
                        tapjoy.getRegs().get(0),
                        connectFlags,
                        new TapjoyConnectListener(context, tapjoy));

                // The dialog stays up until TapjoyConnectListener or PlacementListener calls
                // dismissProgress.
                progressDialog.show();
                break;

            case "Custom":
                launchCustomWall(context, appConfig.getNetworks().get(0).getCustom().getUrl());
                break;

            case "supersonic":
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                SupersonicNetwork networkConf = appConfig.getNetworks().get(0).getSupersonic();
                String userId = telephonyManager.getDeviceId();

                // The custom params and client-side callbacks are set on the shared config object
                // before the offerwall is initialised or shown.
                Map config = new HashMap();
                config.put("userType", "gamer");
                SupersonicConfig.getConfigObj().setOfferwallCustomParams(config);

                SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

                // If the offerwall is not available yet, it is initialised (only when the context
                // is an Activity) and the progress dialog is shown in the meantime.
                if (!SupersonicFactory.getInstance().isOfferwallAvailable()) {
                    if (context instanceof Activity) {
                        SupersonicFactory.getInstance().initOfferwall((Activity) context, networkConf.getRegs().get(0), userId);
                    }

                    progressDialog.show();
                } else {             // if the offerwall initialization is completed you can show the offerwall.
                    SupersonicFactory.getInstance().showOfferwall();
                }
                break;
        }
    }

    /**
     * Starts CustomAppWall with the same extras as the recycler wall, plus "JSON" carrying the URL
     * from the first network's custom settings.
     */
    private static void launchCustomWall(Context context, String url) {
        Intent intent = new Intent(context, CustomAppWall.class);
        intent.putExtra("needShowBigOffer", true);
        intent.putExtra("activityTitle", context.getString(R.string.installIt));
        intent.putExtra("isInfinite", false);
        intent.putExtra("isIncent", true);
        intent.putExtra("incentButtonTitle", context.getString(R.string.coins));
        intent.putExtra("JSON", url);
        context.startActivity(intent);
    }

    /**
     * The extras ask for a big offer, a finite and incentivised list, and take the title and
     * button label from string resources.
     */
    private static void launchRecyclerWall(Context context) {
        Intent intent = new Intent(context, RecyclerAppwallActivity.class);
        intent.putExtra("needShowBigOffer", true);
        intent.putExtra("activityTitle", context.getString(R.string.installIt));
        intent.putExtra("isInfinite", false);
        intent.putExtra("isIncent", true);
        intent.putExtra("incentButtonTitle", context.getString(R.string.coins));
        context.startActivity(intent);
    }
}
