/*
 * Polls viewability. Each run logs, checks whether the ad is viewable and fires a viewable
 * property change only when the result differs from the stored value.
 */
package mraid.internal;

import android.util.Log;

class ViewabilityTask implements Runnable {
    final MraidDisplayController controller;

    ViewabilityTask(final MraidDisplayController displayController) {
        controller = displayController;
    }

    @Override
    public void run() {
        Log.d("MraidDisplayController", "mCheckViewabilityTask");
        final boolean isViewable = controller.checkViewable();
        if (controller.isViewable != isViewable) {
            controller.isViewable = isViewable;
            controller.getView().firePropertyChange(
                    MraidViewableProperty.createWithViewable(controller.isViewable));
        }
        // Reposts itself 3000 ms later, so polling continues until the task is removed from the
        // handler.
        controller.handler.postDelayed(this, 3000);
    }
}
