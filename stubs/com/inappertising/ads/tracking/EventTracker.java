// Stand-in for the ad SDK's event tracker; sends nothing, keeps the event names it was given.
package com.inappertising.ads.tracking;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventTracker {
    public static final List<String> events = new ArrayList<String>();
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance(Context context) {
        return instance;
    }

    public void trackEvent(EventType event, Map<String, String> params) {
        events.add(event.name());
    }

    public void trackEvent(String event, Map<String, String> params) {
        events.add(event);
    }

    // Session hooks, called from onStart and onStop: nothing to send.
    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
