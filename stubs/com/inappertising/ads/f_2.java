// Stand-in for the ad SDK's ad manager (activity hooks, interstitials, app wall); shows no ads.
package com.inappertising.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.inappertising.ads.activities.RecyclerAppwallActivity;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    // The ads the app asked to show (none is shown), as the tracking stand-ins keep their events.
    public static final List<String> shown = new ArrayList<String>();
    private static f_2 instance;
    private h listener;

    public static f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    // SDK start for an activity: nothing to set up here.
    public static void h(Activity activity) {
    }

    // Lifecycle hooks (onCreate: a, b; onDestroy: c): nothing to keep.
    public void a(Activity activity) {
    }

    public void b(Activity activity) {
    }

    public void c(Activity activity) {
    }

    public void a(h listener) {
        this.listener = listener;
    }

    // Show the loaded ad: the stand-in has none to show.
    public void d(Activity activity) {
        shown.add("loaded");
    }

    // Load an ad: the registered listener hears o_() (loaded) later on the main looper.
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.o_();
                }
            }
        });
    }

    // Show / load an interstitial and show an ad between screens: no ads here.
    public void f(Activity activity) {
        shown.add("interstitial");
    }

    public void g(Activity activity) {
    }

    public void i(Activity activity) {
        shown.add("between screens");
    }

    public void a(Activity activity, boolean needShowBigOffer, String title, boolean isInfinite) {
        a(activity, needShowBigOffer, title, isInfinite, null);
    }

    public void a(Activity activity, boolean needShowBigOffer, String title, boolean isInfinite,
                  String incentButtonTitle) {
        Intent intent = new Intent(activity, RecyclerAppwallActivity.class);
        intent.putExtra("needShowBigOffer", needShowBigOffer);
        intent.putExtra("activityTitle", title);
        intent.putExtra("isInfinite", isInfinite);
        intent.putExtra("incentButtonTitle", incentButtonTitle);
        activity.startActivity(intent);
    }
}
