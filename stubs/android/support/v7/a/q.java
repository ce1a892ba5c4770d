// Stands in for the support library's AlertDialog.Builder (obfuscated as q): hands on to
// android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class q {
    private final AlertDialog.Builder builder;

    public q(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public q a(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public q b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public q b(View view) {
        builder.setView(view);
        return this;
    }

    public q a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public q a(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public q b(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog c() {
        return builder.show();
    }
}
