// Stand-in for the ad SDK's entry point: holds the context and language its texts are read with.
package com.zalvotix.ads;

import android.content.Context;

public class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();

    private Context context;
    private Language language;

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Language language) {
        this.context = context;
        this.language = language;
    }

    Context getContext() {
        return context;
    }

    Language getLanguage() {
        return language;
    }

    void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException("AdSdk.init was not called");
        }
    }
}
