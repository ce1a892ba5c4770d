// Stands in for the support library's RecyclerView.Adapter under its obfuscated names (ch): count,
// view type, create, bind and item-changed map onto the RecyclerView.Adapter stand-in.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class ch extends RecyclerView.Adapter<dg> {

    public abstract int a();

    public int a(int position) {
        return 0;
    }

    public abstract dg a(ViewGroup parent, int viewType);

    public abstract void a(dg holder, int position);

    public final void c(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return a(position);
    }

    @Override
    public dg onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(dg holder, int position) {
        a(holder, position);
    }
}
