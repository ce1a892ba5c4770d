/*
 * Creates an OpenCommand for the "open" registry entry.
 */
package mraid.internal;

import java.util.Map;

final class OpenCommandFactory implements CommandCreator {

	@Override
	public MraidCommand create(Map<String, String> params, MraidView container) {
		return new OpenCommand(params, container);
	}

}
