// Stand-in for the ad SDK's interstitial loader; loads a stand-in ad, nothing from the network.
package com.inappertising.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.b.f_2;

public class a_2 {
    public static a_2 a(Context context, AdParameters parameters) {
        return new a_2();
    }

    // The listener hears b(ad) (loaded) later on the main looper.
    public void a(final e_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.b(new f_2());
            }
        });
    }
}
