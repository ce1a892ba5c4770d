/*
 * Passes the command's url parameter to the view's browser controller, which opens it.
 */
package mraid.internal;

import java.util.Map;

class OpenCommand extends MraidCommand {

    OpenCommand(final Map<String, String> properties, final MraidView adContainer) {
        super(properties, adContainer);
    }

    @Override
    void execute() {
        final String url = getStringParam("url");
        view.getBrowserController().open(url);
    }
}
