/*
 * Opens the "Catalog" screen and taps its rows by their text to check what each row type does.
 * Link rows start an ACTION_VIEW intent, and HTML, YouTube and audio rows start Web, Youtube and
 * MusicPlayer with the row's value as an extra. News and Bonus start no activity: News shows a
 * list in place, and Bonus, tapped after a back press, shows its own tab. The second test checks
 * that a list fragment given back by restored() still reacts to a row tap.
 */
package minecraft.girl.skins.maps.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.MusicPlayer;
import minecraft.girl.skins.maps.activities.Screen;
import minecraft.girl.skins.maps.activities.ScreenCase;
import minecraft.girl.skins.maps.activities.Web;
import minecraft.girl.skins.maps.activities.Youtube;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentTest extends ScreenCase {

    /**
     * Returns null when the tap started no activity, which is how the News and Bonus rows are told
     * apart from the rows that launch one.
     */
    private static Intent tap(Screen s, String row) {
        click(s.findViewById(R.id.screenRecyclerView), row);
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void aRowOpensByItsType() {
        Screen s = open("Catalog");
        Intent url = tap(s, "Web site");
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://example.com/", url.getDataString());
        Intent html = tap(s, "About");
        assertEquals(Web.class.getName(), html.getComponent().getClassName());
        assertEquals("page1.html", html.getStringExtra("html"));
        Intent video = tap(s, "YouTube video");
        assertEquals(Youtube.class.getName(), video.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=AbCdEfGhIjK", video.getStringExtra("youtubeID"));
        // Each of the two audio rows passes its own song id to the player.
        for (String[] song : new String[][] {{"First tone", "snd1"}, {"Music", "snd2"}}) {
            Intent audio = tap(s, song[0]);
            assertEquals(MusicPlayer.class.getName(), audio.getComponent().getClassName());
            assertEquals(song[1], audio.getStringExtra("SONG_ID"));
        }

        // News launches nothing and puts the RSS list into the screen instead.
        assertEquals(null, tap(s, "News"));
        assertNotNull(s.findViewById(android.R.id.list));
        s.onBackPressed();
        // Runs whatever the back press queued on the main looper before the next row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // other types push the value as a screen id (see ScreenTest) or, as here, a tab id
        assertEquals(null, tap(s, "Bonus"));
        assertEquals("Bonus", s.getActionBar().getTitle());
        // The price field of the Bonus tab must read "30".
        assertEquals("30", ((TextView) s.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void aRestoredListStillOpensItsRows() {
        android.app.Fragment list = restored(open("Catalog"));
        Screen s = (Screen) list.getActivity();
        click(list.getView(), "News");
        // The tap on News must still put the RSS list into the host activity.
        assertNotNull(s.findViewById(android.R.id.list));
    }
}
