package mraid.internal;

import java.util.Map;

class CustomCloseCommand extends MraidCommand {

    CustomCloseCommand(final Map<String, String> properties, final MraidView ac) {
        super(properties, ac);
    }

    @Override
    void execute() {
        final boolean shouldUseCustomClose = getBooleanParam("shouldUseCustomClose");
        view.getDisplayController().useCustomClose(shouldUseCustomClose);
    }
}
