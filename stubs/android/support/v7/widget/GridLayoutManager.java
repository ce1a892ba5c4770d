// Stands in for the support library's GridLayoutManager and its SpanSizeLookup: rows of span
// cells; the span-size lookup says how many cells an item takes.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int span;
    private SpanSizeLookup lookup;

    public GridLayoutManager(Context context, int span) {
        super(context);
        this.span = span;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.lookup = lookup;
    }

    @Override
    int spanCount() {
        return span;
    }

    @Override
    int spanSize(int position) {
        return lookup == null ? 1 : lookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
