package minecraft.girl.skins.maps.activities;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
    final Screen screen;

    InstallClickListener(Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Every click makes the same call with fixed arguments, whatever view was clicked.
        com.inappertising.ads.AdController.getInstance().showAppwall(this.screen, true, "Install it", false, "Coins");
    }
}
