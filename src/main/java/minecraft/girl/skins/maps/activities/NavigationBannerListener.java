package minecraft.girl.skins.maps.activities;

import android.view.View;

import minecraft.girl.skins.maps.R;

class NavigationBannerListener implements com.inappertising.ads.views.d_2 {
    private final Navigation navigation;

    NavigationBannerListener(Navigation navigation) {
        this.navigation = navigation;
    }

    /**
     * bannerLayout becomes visible only on a(). b() leaves it unchanged.
     */
    @Override
    public void a() {
        navigation.findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
    }
}
