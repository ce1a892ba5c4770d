// Stands in for the support library's SwipeRefreshLayout and its OnRefreshListener: a FrameLayout
// around one scrolling child; a downward drag that starts while the child is at its top calls the
// refresh listener.
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private float startY = -1;
    private OnRefreshListener listener;
    private int[] colors;
    private ProgressBar indicator;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setColorScheme(int... colorResIds) {
        colors = colorResIds;
    }

    public void setRefreshing(boolean refreshing) {
        if (indicator == null) {
            indicator = new ProgressBar(getContext());
            if (colors != null && colors.length > 0)
                indicator.setIndeterminateTintList(ColorStateList.valueOf(getContext().getColor(colors[0])));
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        indicator.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            startY = getChildCount() > 0 && getChildAt(0).canScrollVertically(-1) ? -1 : ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startY >= 0 && ev.getY() - startY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Fires after any drag past the touch slop and shows no spinner itself; the support class
        // needs a longer pull and shows its spinner on its own.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && startY >= 0 && ev.getY() - startY > touchSlop
                && listener != null) {
            startY = -1;
            listener.onRefresh();
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
