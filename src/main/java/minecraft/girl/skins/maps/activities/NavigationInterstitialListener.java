/*
 * RewardTimer callback for Navigation: each tick asks AdManager to show an interstitial or load
 * one, passing the activity and true.
 */
package minecraft.girl.skins.maps.activities;

import minecraft.girl.skins.maps.catalog.AdManager;
import minecraft.girl.skins.maps.catalog.TickListener;

class NavigationInterstitialListener implements TickListener {
    private final Navigation navigation;

    NavigationInterstitialListener(Navigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onTick() {
        AdManager.showOrLoad(navigation, true);
    }
}
