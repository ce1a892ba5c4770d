/*
 * Builds its VideoView in code, puts up a wait dialog, and hands the dialog and view to the
 * prepared and error listeners before the source is set.
 */
package minecraft.girl.skins.maps.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the "videoLink" extra full screen. A wait dialog covers the loading, and cancelling it
 * closes the player.
 */
public class VideoPlayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);

        ProgressDialog waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("Loading");
        waitDialog.setCancelable(true);
        // FinishOnCancelListener gets this activity, the one that must end when the dialog is
        // cancelled.
        waitDialog.setOnCancelListener(new FinishOnCancelListener(this));
        waitDialog.show();

        // Both listeners are attached before setVideoURI, so the preparation that this source
        // starts reports to them.
        videoView.setOnPreparedListener(new VideoPreparedListener(this, waitDialog, videoView));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoLink")));
    }
}
