/*
 * Maps MRAID command names to factories; a static initializer fills the map once with four
 * entries. createCommand looks up the exact, case-sensitive name and returns a new command built
 * by that factory.
 */
package mraid.internal;

import java.util.HashMap;
import java.util.Map;

class CommandRegistry {

    private static Map<String, CommandCreator> commands;

    static {
        commands = new HashMap<>();

        commands.put("close", new CloseCommandFactory());
        commands.put("expand", new ExpandCommandFactory());
        commands.put("usecustomclose", new CustomCloseCommandFactory());
        commands.put("open", new OpenCommandFactory());
    }

    /**
     * Returns null for any name not registered, such as "resize", so callers must handle null.
     */
    static MraidCommand createCommand(final String command, final Map<String, String> params, final MraidView container) {
        MraidCommand result = null;
        final CommandCreator creator = commands.get(command);
        if (creator != null) {
            result = creator.create(params, container);
        }
        return result;
    }
}
