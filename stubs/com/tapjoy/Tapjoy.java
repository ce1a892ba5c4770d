// Stand-in for the Tapjoy offer-wall SDK's entry point (plain stand-in: no network, no coins of its own).
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    /** The stand-in's currency balance: starts at 0; only a test sets it. */
    public static int balance = 0;
    private static boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
                               final TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onConnectSuccess();
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetCurrencyBalanceResponse("coins", balance));
    }
}
