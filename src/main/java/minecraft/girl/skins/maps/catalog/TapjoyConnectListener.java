/*
 * Handles the result of the Tapjoy connect that AppwallLauncher starts. On success it requests
 * content for the placement named by the second Tapjoy reg, and records the current balance as the
 * coin baseline. On failure it only closes the progress dialog.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;
import android.util.Log;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import minecraft.girl.skins.maps.offers.config.TapjoyNetwork;

final class TapjoyConnectListener implements TJConnectListener {
    final Context context;
    final TapjoyNetwork network;

    TapjoyConnectListener(Context context, TapjoyNetwork network) {
        this.context = context;
        this.network = network;
    }

    @Override
    public void onConnectFailure() {
        Log.d("Catalog", "onConnectFailure");
        AppwallLauncher.dismissProgress();
    }

    @Override
    public void onConnectSuccess() {
        // The Tapjoy regs need at least two entries, because index 1 is read here as the placement
        // name.
        TJPlacement placement = new TJPlacement(context, network.getRegs().get(1), new PlacementListener(context));

        if (Tapjoy.isConnected()) {
            // The placement's events go to a new PlacementListener, which shows the content and
            // closes the dialog.
            placement.requestContent();
        } else {
            Log.d("Catalog", "Tapjoy SDK must finish connecting before requesting content.");
        }

        // Get Tap Points balance
        Tapjoy.getCurrencyBalance(new ConnectBalanceListener(this));
    }


}
