package minecraft.girl.skins.maps.activities;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final VideoPlayer player;

    FinishOnCancelListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the wait dialog, such as with the back button, closes the whole player.
        this.player.finish();
    }
}
