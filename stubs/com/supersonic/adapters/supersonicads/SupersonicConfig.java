// Stand-in for the Supersonic ads adapter's config (plain stand-in: it has no server to pass the settings to).
package com.supersonic.adapters.supersonicads;

import java.util.Map;

public class SupersonicConfig {
    private static final SupersonicConfig instance = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return instance;
    }

    public void setOfferwallCustomParams(Map<String, String> params) {
    }

    public void setClientSideCallbacks(boolean clientSide) {
    }
}
