// Stand-in for the GameAnalytics SDK's platform set-up (plain stand-in: sends nothing).
package com.gameanalytics.sdk;

import android.content.Context;

public class GAPlatform {

    public static void initializeWithContext(Context context) {
    }
}
