package minecraft.girl.skins.maps.activities;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayer player;

    VideoErrorListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error unhandled here, so the player's default error handling
        // runs.
        return false;
    }
}
