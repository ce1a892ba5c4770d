/*
 * Runnable that removes the child with id 101 from the controller's root view. It then reports
 * HIDDEN to the view's close listener if one is set.
 */
package mraid.internal;

import android.widget.RelativeLayout;

class CloseViewRemover implements Runnable {
    final MraidDisplayController controller;

    CloseViewRemover(final MraidDisplayController displayController) {
        controller = displayController;
    }

    @Override
    public void run() {
        final RelativeLayout parent = controller.rootView.findViewById(101);
        controller.rootView.removeView(parent);
        if (controller.getView().getOnCloseListener() != null) {
            controller.getView().getOnCloseListener().onStateChange(controller.getView(), ViewState.HIDDEN);
        }
    }
}
