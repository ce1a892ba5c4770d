// Stands in for the support library's FragmentManager (obfuscated as u): wraps the framework one.
package android.support.v4.app;

import android.app.FragmentManager;

public class u {
    private final FragmentManager manager;

    public u(FragmentManager manager) {
        this.manager = manager;
    }

    public ae a() {
        return new ae(manager.beginTransaction());
    }
}
