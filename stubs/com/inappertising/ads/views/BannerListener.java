// Stand-in for the ad SDK's banner listener interface.
package com.inappertising.ads.views;

public interface BannerListener {
    void onAdLoaded();

    void onAdFailed();
}
