/*
 * Factory contract that builds an MraidCommand from parsed parameters and its MraidView.
 */
package mraid.internal;

import java.util.Map;

interface CommandCreator {
    MraidCommand create(Map<String, String> params, MraidView container);
}
