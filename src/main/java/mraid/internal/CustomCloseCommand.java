/*
 * Reads the shouldUseCustomClose flag from the command parameters and hands it to the display
 * controller's useCustomClose.
 */
package mraid.internal;

import java.util.Map;

class CustomCloseCommand extends MraidCommand {

    CustomCloseCommand(final Map<String, String> properties, final MraidView adContainer) {
        super(properties, adContainer);
    }

    @Override
    void execute() {
        final boolean shouldUseCustomClose = getBooleanParam("shouldUseCustomClose");
        view.getDisplayController().useCustomClose(shouldUseCustomClose);
    }
}
