/*
 * Base for commands run against an MraidView: subclasses implement execute and read their string
 * params through the typed getters.
 */
package mraid.internal;

import java.util.Map;

abstract class MraidCommand {
    private final Map<String, String> params;
    final MraidView view;

    MraidCommand(final Map<String, String> params, final MraidView view) {
        this.params = params;
        this.view = view;
    }

    abstract void execute();

    int getIntParam(final String name) {
        // A missing or non-numeric value yields 0, since parseInt(null) also throws
        // NumberFormatException.
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String getStringParam(final String name) {
        return params.get(name);
    }

    boolean getBooleanParam(final String name) {
        // Only the exact lowercase "true" counts; null or "TRUE" gives false.
        return "true".equals(params.get(name));
    }
}
