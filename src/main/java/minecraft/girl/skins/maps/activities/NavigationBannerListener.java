/*
 * Banner listener set by Navigation.initBanner. It reaches back into the given activity to find
 * bannerLayout, so it needs an activity whose content view is already set.
 */
package minecraft.girl.skins.maps.activities;

import android.view.View;

import minecraft.girl.skins.maps.R;

class NavigationBannerListener implements com.inappertising.ads.views.BannerListener {
    private final Navigation navigation;

    NavigationBannerListener(Navigation navigation) {
        this.navigation = navigation;
    }

    /**
     * bannerLayout becomes visible only on onAdLoaded(). onAdFailed() leaves it unchanged.
     */
    @Override
    public void onAdLoaded() {
        navigation.findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed() {
    }
}
