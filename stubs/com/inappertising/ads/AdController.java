// Stand-in for the ad SDK's ad controller (activity hooks, interstitials, app wall); shows no ads.
package com.inappertising.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.inappertising.ads.activities.RecyclerAppwallActivity;

import java.util.ArrayList;
import java.util.List;

public class AdController {
    // The ads the app asked to show (none is shown), as the tracking stand-ins keep their events.
    public static final List<String> shown = new ArrayList<String>();
    private static AdController instance;
    private AdListener listener;

    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    // SDK start for an activity: nothing to set up here.
    public static void init(Activity activity) {
    }

    // Lifecycle hooks (onCreate: a, b; onDestroy): nothing to keep.
    public void a(Activity activity) {
    }

    public void b(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    // Show the loaded ad: the stand-in has none to show.
    public void showAd(Activity activity) {
        shown.add("loaded");
    }

    // Load an ad: the registered listener hears onAdLoaded() later on the main looper.
    public void loadAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    // Show / load an interstitial and show an ad between screens: no ads here.
    public void showInterstitial(Activity activity) {
        shown.add("interstitial");
    }

    public void loadInterstitial(Activity activity) {
    }

    public void showTransitionAd(Activity activity) {
        shown.add("between screens");
    }

    public void showAppwall(Activity activity, boolean needShowBigOffer, String title, boolean isInfinite) {
        showAppwall(activity, needShowBigOffer, title, isInfinite, null);
    }

    public void showAppwall(Activity activity, boolean needShowBigOffer, String title, boolean isInfinite,
                           String incentButtonTitle) {
        Intent intent = new Intent(activity, RecyclerAppwallActivity.class);
        intent.putExtra("needShowBigOffer", needShowBigOffer);
        intent.putExtra("activityTitle", title);
        intent.putExtra("isInfinite", isInfinite);
        intent.putExtra("incentButtonTitle", incentButtonTitle);
        activity.startActivity(intent);
    }
}
