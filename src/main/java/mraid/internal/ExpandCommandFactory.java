/*
 * Creates an ExpandCommand for the "expand" entry in CommandRegistry.
 */
package mraid.internal;

import java.util.Map;

final class ExpandCommandFactory implements CommandCreator {

    @Override
    public MraidCommand create(Map<String, String> params, MraidView container) {
        return new ExpandCommand(params, container);
    }

}
