/*
 * Expands the ad by reading its size, url and two flags from the parameters and calling the
 * display controller's expand.
 */
package mraid.internal;

import java.util.Map;

class ExpandCommand extends MraidCommand {

    ExpandCommand(final Map<String, String> properties, final MraidView adContainer) {
        super(properties, adContainer);
    }

    @Override
    void execute() {
        final int w = getIntParam("w");
        final int h = getIntParam("h");
        final String url = getStringParam("url");
        final boolean shouldUseCustomClose = getBooleanParam("shouldUseCustomClose");
        final boolean lockOrientation = getBooleanParam("lockOrientation");
        // A non-positive dimension falls back to the controller's default: for example, w=0 and
        // h=250 expands to defaultWidth by 250.
        final int width = w <= 0 ? view.getDisplayController().defaultWidth
                : w;
        final int height = h <= 0 ? view.getDisplayController().defaultHeight
                : h;
        view.getDisplayController().expand(url, width, height, shouldUseCustomClose,
                lockOrientation);
    }
}
