// Stand-in for the MRAID SDK's display controller: expands the ad over the activity's content and closes it.
package mraid.internal;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

class MraidDisplayController {
    final ViewGroup rootView;
    final int defaultWidth;
    final int defaultHeight;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable viewabilityTask = new ViewabilityTask(this);
    boolean isViewable;
    private final MraidView view;
    private final Activity activity;
    private ViewState state = ViewState.DEFAULT;
    private int savedOrientation;
    private ImageButton closeButton;

    MraidDisplayController(final MraidView mraidView) {
        view = mraidView;
        activity = (Activity) mraidView.getContext();
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        defaultWidth = metrics.widthPixels;
        defaultHeight = metrics.heightPixels;
    }

    MraidView getView() {
        return view;
    }

    boolean checkViewable() {
        return view.isShown();
    }

    void expand(final String url, final int width, final int height, final boolean shouldUseCustomClose,
            final boolean lockOrientation) {
        state = ViewState.EXPANDED;
        savedOrientation = activity.getRequestedOrientation();
        if (lockOrientation) {
            activity.setRequestedOrientation(
                    activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        final RelativeLayout layout = new RelativeLayout(activity);
        layout.setId(101);
        layout.setOnTouchListener(new ConsumeTouchListener(this));
        final MraidView expandedView = new MraidView(activity);
        expandedView.setOnCloseListener(new ViewStateListener(this));
        final String content = url != null ? url : view.getUrl();
        if (content != null) {
            expandedView.loadUrl(content);
        }
        final RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(width, height);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(expandedView, contentParams);
        closeButton = new ImageButton(activity);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new CloseClickListener(this));
        final RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(closeButton, closeParams);
        useCustomClose(shouldUseCustomClose);
        rootView.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void useCustomClose(final boolean shouldUseCustomClose) {
        if (closeButton != null) {
            closeButton.setVisibility(shouldUseCustomClose ? View.INVISIBLE : View.VISIBLE);
        }
    }

    void close() {
        if (state == ViewState.HIDDEN) {
            return;
        }
        if (state == ViewState.EXPANDED) {
            activity.setRequestedOrientation(savedOrientation);
        }
        state = ViewState.HIDDEN;
        handler.post(new CloseViewRemover(this));
    }
}
