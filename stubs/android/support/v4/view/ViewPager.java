// Stands in for the support library's ViewPager: a row of tappable page titles above a container
// that shows the chosen page's fragment (page 0 first) through the adapter's fragment manager.
package android.support.v4.view;

import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPager extends LinearLayout {
    private final LinearLayout titles;
    private final FrameLayout pages;
    private FragmentPagerAdapter adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView strip = new HorizontalScrollView(context);
        titles = new LinearLayout(context);
        strip.addView(titles);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pages = new FrameLayout(context);
        pages.setId(generateViewId());
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setPadding(24, 16, 24, 16);
            title.setOnClickListener(v -> show(page));
            titles.addView(title);
        }
        if (adapter.getCount() > 0)
            show(0);
    }

    private void show(int page) {
        for (int i = 0; i < titles.getChildCount(); i++)
            titles.getChildAt(i).setAlpha(i == page ? 1f : 0.6f);
        // Calls getItem on every switch and replaces the shown fragment, unlike the support
        // adapter, which reuses a page fragment it has already added.
        adapter.fragmentManager.beginTransaction().replace(pages.getId(), adapter.getItem(page)).commit();
    }
}
