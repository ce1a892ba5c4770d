// Stands in for the support library's ActionBar (obfuscated as a): hands on to the framework one.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void b(CharSequence subtitle) {
        actionBar.setSubtitle(subtitle);
    }

    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    public void a(int navigationMode) {
        actionBar.setNavigationMode(navigationMode);
    }
}
