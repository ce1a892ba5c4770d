/*
 * Touch listener that returns true for every event, so touches on its view are consumed and never
 * passed on to views beneath it.
 */
package mraid.internal;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final MraidDisplayController controller;

    ConsumeTouchListener(final MraidDisplayController displayController) {
        controller = displayController;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        return true;
    }
}
