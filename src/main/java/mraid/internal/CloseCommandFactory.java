/*
 * Creates a CloseCommand for the "close" entry registered in CommandRegistry.
 */
package mraid.internal;

import java.util.Map;

final class CloseCommandFactory implements CommandCreator {

    @Override
    public MraidCommand create(Map<String, String> params, MraidView container) {
        return new CloseCommand(params, container);
    }
}
