// Stand-in for the ad SDK's interstitial loader; loads a stand-in ad, nothing from the network.
package com.inappertising.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.Ad;

public class InterstitialLoader {
    public static InterstitialLoader create(Context context, AdParameters parameters) {
        return new InterstitialLoader();
    }

    // The listener hears onAdLoaded(ad) later on the main looper.
    public void load(final InterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new Ad());
            }
        });
    }
}
