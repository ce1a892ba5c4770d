// Stands in for the support library's GridLayoutManager (obfuscated as ay): rows of span cells;
// the span-size lookup says how many cells an item takes.
package android.support.v7.widget;

import android.content.Context;

public class ay extends LinearLayoutManager {
    private final int span;
    private bb lookup;

    public ay(Context context, int span) {
        super(context);
        this.span = span;
    }

    public void a(bb lookup) {
        this.lookup = lookup;
    }

    @Override
    int spanCount() {
        return span;
    }

    @Override
    int spanSize(int position) {
        return lookup == null ? 1 : lookup.a(position);
    }
}
