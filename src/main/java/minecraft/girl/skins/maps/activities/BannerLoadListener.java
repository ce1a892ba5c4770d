package minecraft.girl.skins.maps.activities;

import android.view.View;

import minecraft.girl.skins.maps.R;

class BannerLoadListener implements com.inappertising.ads.views.d_2 {
    final Screen screen;

    BannerLoadListener(Screen screen) {
        this.screen = screen;
    }

    @Override
    public void a() {
        // Only this callback shows the banner container; the other one leaves it as laid out.
        this.screen.findViewById(R.id.bannerLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
    }
}
