// Stands in for the support library's FragmentTransaction (obfuscated as ae): wraps the framework one.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class ae {
    private final FragmentTransaction transaction;

    ae(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public ae a(int containerViewId, m fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    public ae b(int containerViewId, m fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
