/*
 * Handles the unlock button of the dialog built by TabFragment.purchase. It marks the row free in
 * the adapter, deducts the price from the stored coins and sends the new balance to the fragment
 * for display. It then reports a spending event with the fragment's ad identifiers.
 */
package minecraft.girl.skins.maps.fragments;

import android.content.DialogInterface;

import com.inappertising.ads.tracking.EventTracker;

import java.sql.SQLException;

import minecraft.girl.skins.maps.storage.PrefsStore;

class UnlockClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final TabFragment fragment;
    final int position;
    final int price;
    final PrefsStore wallet;

    UnlockClickListener(TabFragment tabFragment, int itemPosition, PrefsStore store, int cost)
    {
        fragment = tabFragment;
        position = itemPosition;
        wallet = store;
        price = cost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // Runs first, so if it throws SQLException the coins are not deducted and no event is
            // sent.
            fragment.tabAdapter.markFree(position);
            wallet.setCoins(wallet.getCoins() - price);
            fragment.onPageSelected(wallet.getCoins());
            EventTracker.getInstance(fragment.getActivity()).trackEvent("SPENDING_COINS_LIST", fragment.getAnalyticsIds());
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
    }
}
