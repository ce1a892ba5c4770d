/*
 * Creates a CustomCloseCommand for the "usecustomclose" entry in CommandRegistry.
 */
package mraid.internal;

import java.util.Map;

final class CustomCloseCommandFactory implements CommandCreator {

    @Override
    public MraidCommand create(Map<String, String> params, MraidView container) {
        return new CustomCloseCommand(params, container);
    }
}
