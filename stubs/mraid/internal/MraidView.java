// Stand-in for the MRAID SDK's ad view: a WebView that runs the mraid://name?k=v commands it is asked to load.
package mraid.internal;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class MraidView extends WebView {
    private final MraidDisplayController displayController;
    private final MraidBrowserController browserController;
    private OnCloseListener onCloseListener;

    public MraidView(final Context context) {
        super(context);
        displayController = new MraidDisplayController(this);
        browserController = new MraidBrowserController(context);
    }

    @Override
    public void loadUrl(final String url) {
        final Uri uri = Uri.parse(url);
        if (!"mraid".equals(uri.getScheme())) {
            super.loadUrl(url);
            return;
        }
        final Map<String, String> params = new HashMap<>();
        for (final String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        final MraidCommand command = CommandRegistry.createCommand(uri.getHost(), params, this);
        if (command != null) {
            command.execute();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        displayController.handler.post(displayController.viewabilityTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        displayController.handler.removeCallbacks(displayController.viewabilityTask);
        super.onDetachedFromWindow();
    }

    MraidDisplayController getDisplayController() {
        return displayController;
    }

    MraidBrowserController getBrowserController() {
        return browserController;
    }

    public OnCloseListener getOnCloseListener() {
        return onCloseListener;
    }

    public void setOnCloseListener(final OnCloseListener listener) {
        onCloseListener = listener;
    }

    void firePropertyChange(final MraidViewableProperty property) {
        loadUrl("javascript:window.mraidbridge.fireChangeEvent({" + property + "});");
    }
}
