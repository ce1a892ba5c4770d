// Stand-in for the ad SDK's banner view; shows no ad, reports the load later on the main looper.
package com.inappertising.ads.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.inappertising.ads.ad.AdParameters;

public class BannerView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Load: the listener set by then hears onAdLoaded().
    public void loadAd(AdParameters parameters) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    // Destroy: drops a pending load report.
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
