// Stand-in for the ad SDK's interstitial listener interface.
package com.inappertising.ads;

import com.inappertising.ads.ad.Ad;

public interface InterstitialListener {
    void a(Ad ad);

    void onAdLoaded(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void a(AdError error);

    void onAdFailed(AdError error);
}
