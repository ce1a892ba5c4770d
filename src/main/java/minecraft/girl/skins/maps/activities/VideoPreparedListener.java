package minecraft.girl.skins.maps.activities;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.widget.VideoView;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoView videoView;
    final ProgressDialog waitDialog;
    final VideoPlayer player;

    VideoPreparedListener(VideoPlayer videoPlayer, ProgressDialog progressDialog, VideoView videoView) {
        this.player = videoPlayer;
        this.waitDialog = progressDialog;
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only once the media is prepared, so the wait dialog covers all loading
        // before start.
        this.waitDialog.dismiss();
        this.videoView.start();
    }
}
