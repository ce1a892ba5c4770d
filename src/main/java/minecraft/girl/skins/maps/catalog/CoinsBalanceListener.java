/*
 * Credits coins earned through Tapjoy by comparing the reported currency balance with the last
 * balance stored locally.
 */
package minecraft.girl.skins.maps.catalog;

import com.tapjoy.TJGetCurrencyBalanceListener;

import minecraft.girl.skins.maps.CatalogApplication;
import minecraft.girl.skins.maps.storage.PrefsStore;

class CoinsBalanceListener implements TJGetCurrencyBalanceListener {
    final PlacementListener placementListener;

    CoinsBalanceListener(PlacementListener placementListener) {
        this.placementListener = placementListener;
    }

    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {

        PrefsStore prefsStore = new PrefsStore(placementListener.context);
        // Example: with 30 stored and 50 reported, earned is 20, so 20 coins are added and 50 is
        // stored. A balance at or below the stored one changes nothing, so each rise is credited
        // only once.
        int earned = balance - prefsStore.getTapjoyCoins();
        if (earned > 0) {
            CatalogApplication.addCoins(placementListener.context, earned);
            prefsStore.setTapjoyCoins(balance);
        }
    }

    /**
     * A failure is ignored and the stored balance stays as it was, so the next successful check
     * still credits the whole difference.
     */
    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
    }
}
