/*
 * Reacts to Tapjoy events for the placement that TapjoyConnectListener requests. It shows content
 * as soon as it is ready, and closes the launcher's progress dialog when content shows, fails or
 * is dismissed. On dismissal it also asks Tapjoy for the balance, so CoinsBalanceListener can
 * credit new coins. The other callbacks only log.
 */
package minecraft.girl.skins.maps.catalog;

import android.content.Context;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

class PlacementListener implements TJPlacementListener {
    /**
     * Reused by CoinsBalanceListener to open the prefs and credit coins.
     */
    final Context context;

    public PlacementListener(Context context) {
        this.context = context;
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        Log.d("Catalog", "onContentDismiss");

        // Query Tap Points balance to check if something was earned
        Tapjoy.getCurrencyBalance(new CoinsBalanceListener(this));
        AppwallLauncher.dismissProgress();
    }

    @Override
    public void onContentReady(final TJPlacement placement) {
        // The content is ready to be shown
        placement.showContent();
        // Content is shown as soon as it is ready; the progress dialog stays up until
        // onContentShow.
        Log.d("Catalog", "onContentReady");

    }

    @Override
    public void onContentShow(TJPlacement placement) {
        Log.d("Catalog", "onContentShow");
        AppwallLauncher.dismissProgress();
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement,
                                  TJActionRequest request, String productId) {
        Log.d("Catalog", "onPurchaseRequest");
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        Log.d("Catalog", "onRequestFailure");
        // The error message from Tapjoy is logged as given before the dialog closes.
        Log.d("Catalog", error.message);
        AppwallLauncher.dismissProgress();
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        Log.d("Catalog", "onRequestSuccess");
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request,
                                String itemId, int quantity) {
        Log.d("Catalog", "onRewardRequest");
    }


}
