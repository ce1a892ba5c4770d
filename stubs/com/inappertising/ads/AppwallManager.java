// Stand-in for the ad SDK's app-wall manager; credits coins only through notifyCoins, which a test calls.
package com.inappertising.ads;

import android.os.Handler;
import android.os.Looper;

import com.inappertising.ads.appwall.utils.CoinsListener;

import java.util.ArrayList;
import java.util.List;

public class AppwallManager {
    private static final AppwallManager instance = new AppwallManager();
    private final List<CoinsListener> listeners = new ArrayList<CoinsListener>();

    public static AppwallManager getInstance() {
        return instance;
    }

    public void addCoinsListener(CoinsListener listener) {
        listeners.add(listener);
    }

    public void removeCoinsListener(CoinsListener listener) {
        listeners.remove(listener);
    }

    // Each listener hears the coins later on the main looper.
    public void notifyCoins(final int coins) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CoinsListener listener : new ArrayList<CoinsListener>(listeners)) {
                    listener.onCoinsReceived(coins);
                }
            }
        });
    }
}
