/*
 * Command that closes the ad through the MraidView's display controller and reads none of its
 * params.
 */
package mraid.internal;

import java.util.Map;

class CloseCommand extends MraidCommand {

    CloseCommand(final Map<String, String> properties, final MraidView adContainer) {
        super(properties, adContainer);
    }

    @Override
    void execute() {
        view.getDisplayController().close();
    }
}
