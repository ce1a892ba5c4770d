/*
 * Robolectric tests of MusicPlayer, reached the way a user would: Navigation, then the "Tabs"
 * screen, then the Page tab's "Play Second tone" link. Robolectric's media shadows make the two
 * bundled assets tone1.wav and tone2.wav playable for 1000 ms each, with the file name as the
 * title. The state helper idles the main looper and reads the screen as "title playing" or "title
 * paused". The tests check the notification buttons, next and back wrapping at the playlist ends,
 * the repeat mode cycle, and a seek bar drag.
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.player.PlayerHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest extends ScreenCase {

    /**
     * Shared by setup and the notification test, which reads the NotificationManager from this
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void media() throws Exception {
        // the device's part: each bundled sound is playable for 1 s and tagged with its file name as title
        Map<Long, String> names = new HashMap<>();
        for (String name : new String[] {"tone1.wav", "tone2.wav"}) {
            names.put(app.getAssets().openFd(name).getStartOffset(), name);
            // MediaInfo(1000, 0) gives a duration of 1000 ms and no preparation delay, so the
            // idleFor(1000 ms) calls below play a track to its end.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(name), new ShadowMediaPlayer.MediaInfo(1000, 0));
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(name), MediaMetadataRetriever.METADATA_KEY_TITLE, name);
        }
        // Maps each asset descriptor back to its file name, so the player's data source matches
        // the media info and metadata registered above.
        DataSource.setFileDescriptorTransform((fd, offset) -> names.get(offset));
        PlayerHolder.init(app); // as a fresh process would, whatever earlier tests left
    }

    /** Plays the second (last) sound of the playlist from the Page tab, as a user would. */
    private MusicPlayer start() {
        Screen s = open("Tabs");
        click(s.findViewById(R.id.screenPager), "Page");
        click(s.findViewById(R.id.screenPager), "Play Second tone");
        return Robolectric.buildActivity(MusicPlayer.class, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    /**
     * Idles first so UI updates the player posted to the main looper are on screen before the
     * title is read.
     */
    private static String state(MusicPlayer m) {
        shadowOf(Looper.getMainLooper()).idle();
        // Builds a string such as "tone2.wav playing", so a single assertEquals checks both title
        // and play state.
        return ((TextView) m.findViewById(R.id.title)).getText() + (m.player.isPlaying() ? " playing" : " paused");
    }

    /**
     * The root may be the activity's content or the inflated notification view, so the same helper
     * presses both kinds of buttons.
     */
    private static String press(MusicPlayer m, View root, int button) {
        root.findViewById(button).performClick();
        return state(m);
    }

    @Test
    public void aSoundFromATabPlaysAndTheNotificationButtonsControlIt() {
        MusicPlayer m = start();
        assertEquals("tone2.wav playing", state(m));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Inflates the expanded layout of notification id 0 so its buttons can be clicked here as
        // they would be in the notification shade.
        View buttons = shadowOf(manager).getNotification(0).bigContentView.apply(app, null);
        assertEquals("tone2.wav paused", press(m, buttons, R.id.notificationPlay));
        // While paused, the activity's play button switches to the play drawable.
        assertEquals(R.drawable.play_button_bg, shadowOf(m.findViewById(R.id.play).getBackground()).getCreatedFromResId());
        assertEquals("tone2.wav playing", press(m, buttons, R.id.notificationPlay));
        // Next from tone2, the last track, wraps round to tone1.
        assertEquals("tone1.wav playing", press(m, buttons, R.id.notificationNext));
        assertEquals("tone2.wav playing", press(m, buttons, R.id.notificationBack));
        assertEquals("tone2.wav paused", press(m, buttons, R.id.notificationClose));
        // Close both pauses playback and removes the notification, leaving the manager with none.
        assertEquals(0, shadowOf(manager).size());
    }

    /** Taps repeat: the mode the player takes, whether it loops the track, and the button's drawable. */
    private static String repeat(MusicPlayer m) {
        m.findViewById(R.id.repeat).performClick();
        // Gives, for example, "2 false " followed by a drawable id: the repeat mode, whether the
        // player loops, and the button's background resource.
        return m.player.getRepeatMode() + " " + m.player.isLooping() + " " + shadowOf(m.findViewById(R.id.repeat).getBackground()).getCreatedFromResId();
    }

    @Test
    public void nextAndPreviousWrapAtTheEndsAndRepeatCyclesAllOneOff() {
        MusicPlayer m = start();
        View root = m.findViewById(android.R.id.content);
        // Starting on tone2, the last of two tracks, next wraps to tone1 and back then wraps to
        // tone2.
        assertEquals("tone1.wav playing", press(m, root, R.id.next));
        assertEquals("tone2.wav playing", press(m, root, R.id.back));
        // the last track plays to its end: repeat-all goes on with the first, no repeat stops there
        assertEquals("2 false " + R.drawable.repeate_bg, repeat(m));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("tone1.wav playing", state(m));
        // Returns to tone2, the last track, so the next end-of-track behaviour can be checked
        // there.
        press(m, root, R.id.back);
        // Mode 1 sets the player to loop the single track. The next tap gives mode 0, and when
        // tone2 ends the title moves to tone1 but playback stops.
        assertEquals("1 true " + R.drawable.repeate_single_bg, repeat(m));
        assertEquals("0 false " + R.drawable.repeate_off, repeat(m));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("tone1.wav paused", state(m));
    }

    @Test
    public void lettingGoOfTheSeekBarWhilePlayingKeepsThePauseButton() {
        MusicPlayer m = start();
        // Calls the listener methods directly to stand in for a drag that starts, moves the thumb
        // to 0 and is released.
        m.onStartTrackingTouch(m.seekBar);
        m.seekBar.setProgress(0);
        m.onStopTrackingTouch(m.seekBar);
        assertEquals("tone2.wav playing", state(m));
        // Playback continues after the drag, so the play button keeps its pause drawable.
        assertEquals(R.drawable.pause_button_bg, shadowOf(m.findViewById(R.id.play).getBackground()).getCreatedFromResId());
    }
}
