package minecraft.girl.skins.maps.activities;

import android.view.View;

import minecraft.girl.skins.maps.R;

class BannerLoadListener implements com.inappertising.ads.views.BannerListener {
    final Screen screen;

    BannerLoadListener(Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        // Only this callback shows the banner container; the other one leaves it as laid out.
        this.screen.findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed() {
    }
}
