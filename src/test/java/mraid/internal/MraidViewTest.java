package mraid.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MraidViewTest {
    private Activity activity;
    private MraidView view;
    /**
     * Gathers every state the close listener reports, so a test can prove that a close was
     * reported exactly once.
     */
    private final List<ViewState> states = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new MraidView(activity);
        activity.setContentView(view);
        // Only the reported state is kept; the first lambda argument is ignored.
        view.setOnCloseListener((closed, state) -> states.add(state));
    }

    private ViewGroup overlay() {
        // Looks the overlay up by view id 101 in the activity, so null means no overlay is
        // attached.
        return (ViewGroup) activity.findViewById(101);
    }

    @Test
    public void commandsExpandUseCustomCloseOpenAndClose() {
        view.loadUrl("mraid://expand?w=300&h=200");
        // Child 0 of the overlay is the sized content and child 1 is the close button.
        View content = overlay().getChildAt(0);
        View close = overlay().getChildAt(1);
        assertEquals(300, content.getLayoutParams().width);
        assertEquals(200, content.getLayoutParams().height);
        assertEquals(View.VISIBLE, close.getVisibility());
        // The overlay consumes a touch that lands on it, so the touch does not pass through to
        // what lies beneath.
        assertTrue(overlay().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        view.loadUrl("mraid://usecustomclose?shouldUseCustomClose=true");
        assertEquals(View.INVISIBLE, close.getVisibility());

        // The url parameter is percent-encoded and must arrive decoded as the intent's data.
        view.loadUrl("mraid://open?url=http%3A%2F%2F127.0.0.1%2Foffer");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/offer", browser.getDataString());

        view.loadUrl("mraid://close");
        // The repeated close must add nothing, so states ends up holding a single HIDDEN.
        view.loadUrl("mraid://close");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlay());
        assertEquals(Arrays.asList(ViewState.HIDDEN), states);
    }

    @Test
    public void expandTakesTheScreenSizeForMissingOrBadSizesAndItsCloseButtonCloses() {
        // w is negative and h is not a number, so both sides fall back to the display's pixel
        // size.
        view.loadUrl("mraid://expand?w=-5&h=tall");
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, overlay().getChildAt(0).getLayoutParams().width);
        assertEquals(screen.heightPixels, overlay().getChildAt(0).getLayoutParams().height);
        // Tapping the close button has the same effect as the close command.
        overlay().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlay());
        assertEquals(Arrays.asList(ViewState.HIDDEN), states);
    }

    @Test
    public void unknownCommandDoesNothing() {
        // resize is not a handled command, so nothing may change.
        view.loadUrl("mraid://resize?w=10&h=10");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(overlay());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, states.size());
    }
}
