// Stand-in for the ad SDK's tracking manager; sends nothing, keeps the event names it was given.
package com.inappertising.ads.tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdManager {
    public static final List<String> events = new ArrayList<String>();
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void trackEvent(String event, Map<String, String> params) {
        events.add(event);
    }
}
