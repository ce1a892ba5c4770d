/*
 * Click handler that closes the given MRAID display controller when its view is tapped.
 */
package mraid.internal;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MraidDisplayController controller;

    CloseClickListener(final MraidDisplayController displayController) {
        controller = displayController;
    }

    @Override
    public void onClick(final View view) {
        controller.close();
    }
}
