/*
 * Stores the Tapjoy balance reported right after connecting as the baseline that
 * CoinsBalanceListener subtracts, so only balance gained after this point is credited as coins.
 */
package minecraft.girl.skins.maps.catalog;

import com.tapjoy.TJGetCurrencyBalanceListener;

import minecraft.girl.skins.maps.storage.PrefsStore;

class ConnectBalanceListener implements TJGetCurrencyBalanceListener {
    final TapjoyConnectListener connectListener;

    ConnectBalanceListener(TapjoyConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
        new PrefsStore(connectListener.context).setTapjoyCoins(balance);
    }

    /**
     * A failure keeps the previous baseline.
     */
    @Override
    public void onGetCurrencyBalanceResponseFailure(String error) {
    }
}
