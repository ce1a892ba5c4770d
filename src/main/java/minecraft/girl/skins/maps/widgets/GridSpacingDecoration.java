package minecraft.girl.skins.maps.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the items of a grid of span columns and around its edges. The spacing is in
 * dp.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int span;
    private final int spacing;

    public GridSpacingDecoration(Context context, int span, int spacing) {
        this.span = span;
        this.spacing = Math.round(spacing * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % span;
        outRect.left = spacing - column * spacing / span;
        outRect.right = (column + 1) * spacing / span;
        if (position < span) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
