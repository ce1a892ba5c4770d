// Stands in for the support library's RecyclerView.ViewHolder under its obfuscated name dg.
package android.support.v7.widget;

import android.view.View;

public abstract class dg extends RecyclerView.ViewHolder {

    public dg(View itemView) {
        super(itemView);
    }
}
