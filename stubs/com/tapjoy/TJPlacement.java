// Stand-in for the Tapjoy SDK's placement (plain stand-in: no content from the network).
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Always succeeds; dismissal follows show at once, where Tapjoy waits for the content to close.
 */
public class TJPlacement {
    private final TJPlacementListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        handler.post(() -> {
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        handler.post(() -> listener.onContentShow(this));
        handler.post(() -> listener.onContentDismiss(this));
    }
}
