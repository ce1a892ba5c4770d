/*
 * Close listener that closes the display controller on any reported state change, whatever view
 * and state are passed.
 */
package mraid.internal;

class ViewStateListener implements OnCloseListener {
    final MraidDisplayController controller;

    ViewStateListener(final MraidDisplayController displayController) {
        controller = displayController;
    }

    @Override
    public void onStateChange(final MraidView adContainer, final ViewState state) {
        controller.close();
    }
}
