// Stand-in for the Supersonic mediation SDK's offer wall (plain stand-in: no network; credits only through the listener a test calls).
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class SupersonicFactory {
    private static final SupersonicFactory instance = new SupersonicFactory();
    private OfferwallListener listener;
    private boolean available;

    public static SupersonicFactory getInstance() {
        return instance;
    }

    public void setOfferwallListener(OfferwallListener listener) {
        this.listener = listener;
    }

    public boolean isOfferwallAvailable() {
        return available;
    }

    public void initOfferwall(Activity activity, String appKey, String userId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            available = true;
            listener.onOfferwallInitSuccess();
        });
    }

    public void showOfferwall() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOfferwallOpened());
    }
}
