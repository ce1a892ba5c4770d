// Stand-in for the ad SDK's app-wall coins listener interface.
package com.inappertising.ads.appwall.utils;

public interface CoinsListener {
    void onCoinsReceived(int coins);
}
