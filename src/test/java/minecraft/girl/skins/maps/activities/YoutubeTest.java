/*
 * Checks the video activities started from Screen. The YouTube card starts Youtube, whose
 * youtube_view text shows the id it extracted. Other videos start VideoPlayer, which shows a wait
 * dialog until its VideoView is prepared. Then each supported YouTube link form is fed to Youtube
 * through the youtubeID extra.
 */
package minecraft.girl.skins.maps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import minecraft.girl.skins.maps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest extends ScreenCase {

    /**
     * Starts Youtube with the intent, idles the looper so its posted work runs, and returns the
     * text of youtube_view, where the extracted id appears.
     */
    private static String played(Intent intent) {
        Youtube player = Robolectric.buildActivity(Youtube.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) player.findViewById(R.id.youtube_view)).getText().toString();
    }

    @Test
    public void aYoutubeCardOpensTheYoutubePlayerAndOtherVideosPlayBehindAWaitDialog() {
        Screen s = open("Tabs");
        View tabs = s.findViewById(R.id.screenPager);
        click(tabs, "Video");
        assertNotNull(find(tabs, "YouTube video"));
        assertNotNull(find(tabs, "Watch it in the player"));
        // findViewById on the activity returns the first youtubeIcon, which is the card on the
        // Video tab just shown.
        s.findViewById(R.id.youtubeIcon).performClick();
        assertEquals("AbCdEfGhIjK", played(shadowOf(s).getNextStartedActivity()));

        click(tabs, "Sample clip");
        click(tabs, "Play Sample clip");
        Intent clip = shadowOf(s).getNextStartedActivity();
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, clip).setup().get();
        // The first child of VideoPlayer's content root is taken as its VideoView, so that layout
        // order matters here.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
        // The wait dialog is the latest dialog shown, opened while the video prepares.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("https://example.com/media/clip.mp4", video.getVideoURIString());
        assertTrue(wait.isShowing());
        // Calling the prepared listener by hand marks the video ready: the dialog closes and
        // playback starts.
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(wait.isShowing());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // A second player for the same clip is never prepared. Cancelling its wait dialog finishes
        // only that activity; the first player stays open.
        VideoPlayer waiting = Robolectric.buildActivity(VideoPlayer.class, clip).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waiting.isFinishing());
        assertFalse(player.isFinishing());
    }

    @Test
    public void theIdIsTakenFromEachFormOfVideoLink() {
        // Covers a watch query with extra parameters, the short host with a query, an embed path,
        // a v path with a fragment and a longer path. Each must yield the same id.
        for (String link : new String[] {"https://www.youtube.com/watch?v=AbCdEfGhIjK&t=42s", "https://youtu.be/AbCdEfGhIjK?t=1",
                "http://www.youtube.com/embed/AbCdEfGhIjK", "https://www.youtube.com/v/AbCdEfGhIjK#top",
                "https://www.youtube.com/u/w/AbCdEfGhIjK"}) {
            // The link is the assertion message, so a failure names the form that broke.
            assertEquals(link, "AbCdEfGhIjK", played(new Intent().putExtra("youtubeID", link)));
        }
    }
}
