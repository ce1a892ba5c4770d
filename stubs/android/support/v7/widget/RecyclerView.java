// Stands in for the support library's RecyclerView: a vertically scrolling list that creates and
// binds one holder per item (no recycling) and lays the items in rows of the layout manager's span.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignored here; in the support class this flag only lets it skip some relayout work.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        build();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        build();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        build();
    }

    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++)
            if (holders.get(i).itemView == child)
                return i;
        return -1;
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        adapter.onBindViewHolder(holders.get(position), position);
    }

    @SuppressWarnings("unchecked")
    private void build() {
        rows.removeAllViews();
        holders.clear();
        if (adapter == null)
            return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
        }
        int span = layoutManager == null ? 1 : layoutManager.spanCount();
        LinearLayout row = null;
        int used = span;
        State state = new State();
        Rect offsets = new Rect();
        for (int i = 0; i < count; i++) {
            View item = holders.get(i).itemView;
            // A span size larger than the span count is clamped to a full row here, whereas the
            // support GridLayoutManager throws for it.
            int size = Math.min(span, layoutManager == null ? 1 : layoutManager.spanSize(i));
            if (used + size > span) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            used += size;
            ViewGroup.LayoutParams given = item.getLayoutParams();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    given == null ? LayoutParams.WRAP_CONTENT : given.height, size);
            if (given instanceof MarginLayoutParams)
                params.setMargins(((MarginLayoutParams) given).leftMargin, ((MarginLayoutParams) given).topMargin,
                        ((MarginLayoutParams) given).rightMargin, ((MarginLayoutParams) given).bottomMargin);
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, item, this, state);
                params.leftMargin += offsets.left;
                params.topMargin += offsets.top;
                params.rightMargin += offsets.right;
                params.bottomMargin += offsets.bottom;
            }
            row.addView(item, params);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Rebinds at once, and only when the adapter is attached; the support class rebinds on its
         * next layout pass.
         */
        public final void notifyItemChanged(int position) {
            if (recyclerView != null)
                recyclerView.rebind(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
