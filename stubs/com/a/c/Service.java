// Stand-in for an ad SDK's background service: an android.app.Service that does nothing.
package com.a.c;

import android.content.Intent;
import android.os.IBinder;

public class Service extends android.app.Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
