/*
 * Tap-to-retry handler for the RSS fragment's message view. Only when a network is available does
 * it hide the message and the list, show the progress bar and reload the feed; offline, a tap
 * changes nothing.
 */
package minecraft.girl.skins.maps.fragments;

import android.util.Log;
import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RssFragment fragment;

    RetryClickListener(RssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isNetworkAvailable(fragment.getActivity())) {

            fragment.messageView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.refreshLayout.setVisibility(View.GONE);

            // An exception from starting the load is only logged, and nothing here hides the
            // progress bar again.
            try {
                fragment.loadFeed();
            } catch (Exception e) {
                Log.e("RSSimple", "Exception: " + e.getMessage());
            }
        }
    }
}
