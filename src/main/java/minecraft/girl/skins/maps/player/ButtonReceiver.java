/*
 * Turns the four notification button broadcasts into calls on the player's PlaybackListener,
 * choosing between pause and resume from NotificationMediaPlayer's shared playing flag.
 */
package minecraft.girl.skins.maps.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import minecraft.girl.skins.maps.callback.PlaybackListener;

public class ButtonReceiver extends BroadcastReceiver {

    /**
     * Static, so the receiver registered in NotificationMediaPlayer's constructor reaches
     * whichever player was set last; while it is null, presses are only logged.
     */
    private static PlaybackListener control;

    static void setControl(PlaybackListener ctrl) {
        control = ctrl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("minecraft.girl.skins.maps.WIDGET_BUTTON")) {
            // Acts as a toggle: true pauses and false resumes, and those calls then flip playing
            // for the next press.
            if (NotificationMediaPlayer.playing){
                if (control != null)
                    control.pausePlayback();
            } else {
                if (control != null)
                    control.resumePlayback();
            }
        } else if (intent.getAction().equals("minecraft.girl.skins.maps.WIDGET_BUTTON_NEXT")){
            if (control != null)
                control.playNext();
        } else if (intent.getAction().equals("minecraft.girl.skins.maps.WIDGET_BUTTON_BACK")){
            if (control != null)
                control.playPrevious();
        } else if (intent.getAction().equals("minecraft.girl.skins.maps.WIDGET_BUTTON_CLOSE")){
            if (control != null)
                control.closePlayer();
        }
        // Runs for every action, including ones that matched no branch.
        Log.d("BUTTON_INTENT", intent.getAction());
    }
}
