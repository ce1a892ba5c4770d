// Stand-in for the GameAnalytics SDK (plain stand-in: sends nothing).
package com.gameanalytics.sdk;

public class GameAnalytics {

    public static void initializeWithGameKey(String gameKey, String secretKey) {
    }
}
