// Stand-in for the ad SDK's event tracker; sends nothing, keeps the event names it was given.
package com.inappertising.ads.e;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class f_2 {
    public static final List<String> events = new ArrayList<String>();
    private static final f_2 instance = new f_2();

    public static f_2 a(Context context) {
        return instance;
    }

    public void a(k event, Map<String, String> params) {
        events.add(event.name());
    }

    public void a(String event, Map<String, String> params) {
        events.add(event);
    }

    // Session hooks (onStart: b, onStop: c): nothing to send.
    public void b(Activity activity) {
    }

    public void c(Activity activity) {
    }
}
