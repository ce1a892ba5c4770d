/*
 * Holds one process-wide NotificationMediaPlayer; getInstance returns null until init runs, and
 * each init call replaces the held player with a new one.
 */
package minecraft.girl.skins.maps.player;

import android.content.Context;

public class PlayerHolder {

    private static NotificationMediaPlayer instance;

    public static NotificationMediaPlayer getInstance() {
        return instance;
    }

    public static void init(Context context){
        instance = new NotificationMediaPlayer(context);
    }
}
