/*
 * Drives an RSS tab end to end against a MockWebServer feed. The "tabNews" tab's stored value is
 * pointed at the server and the network is switched off before the "Tabs" screen opens, so the
 * fragment first shows its message and hides the refresh layout. Once the network is back, a tap
 * on the message loads the first response and a pull-down gesture loads the second. A tap on the
 * row then opens the item's link. row() waits for each load, because the feed arrives off the main
 * thread.
 */
package minecraft.girl.skins.maps.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.activities.ScreenCase;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RssFragmentTest extends ScreenCase {

    /**
     * As a JUnit rule the server starts before the test and shuts down after it; it serves the
     * enqueued bodies in order, so the first request gets "one" and the second gets "two".
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** Row 0 as "title link", once the feed (loaded off the main thread) has reached the list. */
    private static String row(ListView list, String title) throws InterruptedException {
        // Holds the last text seen, so a row that never appears leaves null or the old title, and
        // the caller's assertEquals shows what was on screen.
        String row = null;
        // Polls at most 100 times, 50 ms apart (about 5 s), and stops as soon as row 0 starts with
        // the expected title.
        for (int i = 0; i < 100 && (row == null || !row.startsWith(title)); i++) {
            Thread.sleep(50);
            // Runs what is queued on Robolectric's main looper, so the result of the background
            // load is delivered and the list builds its rows.
            shadowOf(Looper.getMainLooper()).idle();
            View v = list.getChildAt(0);
            row = v == null ? null : ((TextView) v.findViewById(R.id.title)).getText() + " " + ((TextView) v.findViewById(R.id.urlRssNews)).getText();
        }
        return row;
    }

    @Test
    public void feedTabLoadsRetriesRefreshesAndOpensAnItem() throws Exception {
        // Each body is a one-item feed whose item title is the post name and whose link ends in
        // it.
        for (String post : new String[] {"one", "two"})
            server.enqueue(new MockResponse().setBody("<rss><channel><title>Feed</title><item><title>" + post
                    + "</title><link>http://127.0.0.1/" + post + "</link><description>d</description></item></channel></rss>"));
        // The tab row is written back so that the fragment, which opens later, reads the server's
        // URL as its feed address.
        TabItemTable tab = DatabaseHelperFactory.getHelper().getTabItem().getTab("tabNews");
        tab.setValue(server.url("/feed.xml").toString());
        DatabaseHelperFactory.getHelper().getTabItem().update(tab);
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network info can be put back later to bring the app online again.
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network the fragment must show its message instead of fetching.
        shadowOf(net).setActiveNetworkInfo(null);

        Screen s = open("Tabs");
        View message = s.findViewById(R.id.Message);
        View refresh = s.findViewById(R.id.refresh);
        ListView list = (ListView) s.findViewById(android.R.id.list);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, refresh.getVisibility());
        message.performClick();
        // A count of 0 shows that tapping the message while offline sends no request.
        assertEquals(0, server.getRequestCount());

        shadowOf(net).setActiveNetworkInfo(online);
        // The same tap retries with the network back and uses up the first queued response.
        message.performClick();
        assertEquals("one http://127.0.0.1/one", row(list, "one"));
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // pull down from the top of the list
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        // The move lands 190 px below the down point at y=10, well past the touch slop, while the
        // list is at its top.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        // Releasing at y=300 makes the refresh layout call its listener, which fetches the second
        // response.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, 300, 0));
        assertEquals("two http://127.0.0.1/two", row(list, "two"));
        // One row after the refresh shows that the new feed replaced the list instead of being
        // appended to it.
        assertEquals(1, list.getCount());

        // Robolectric records the activity the click starts instead of launching it, and
        // getNextStartedActivity hands that intent back.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/two", open.getDataString());
    }
}
