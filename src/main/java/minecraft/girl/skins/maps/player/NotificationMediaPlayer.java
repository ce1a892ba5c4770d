/*
 * Plays a playlist of SoundTable rows as asset files and shows the current track in an ongoing
 * notification posted under id 0. The constructor registers a ButtonReceiver and makes this player
 * its control, so notification buttons call playNext, playPrevious, resumePlayback, pausePlayback
 * and closePlayer. playTrack starts a chosen track on an idle player. playNext, playPrevious and
 * onCompletion move trackIndex and call loadCurrentTrack, which resets and reloads the player and
 * starts it only if the static playing flag is set. Title, artist and cover come from one
 * MediaMetadataRetriever per track and go into a shared RemoteViews. Track and play-state changes
 * are reported to a PlayerListener, which must be set before any playback.
 */
package minecraft.girl.skins.maps.player;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.activities.MusicPlayer;
import minecraft.girl.skins.maps.callback.PlaybackListener;
import minecraft.girl.skins.maps.db.tables.items.SoundTable;

public class NotificationMediaPlayer extends MediaPlayer implements
        MediaPlayer.OnCompletionListener, PlaybackListener {
    /**
     * Static and package-visible so ButtonReceiver can read it. start and resumePlayback set it
     * true; pause, pausePlayback and stop clear it, and so does onCompletion at the end of the
     * playlist in repeat mode 0.
     */
    static boolean playing;
    private final Context context;
    private NotificationManager notificationManager;
    private PendingIntent contentIntent;
    private RemoteViews remoteViews;
    private Notification notification;
    private MediaMetadataRetriever metadataRetriever;
    private List<SoundTable> playlist;
    /**
     * Position in playlist of the loaded track; each navigation path changes it before loading, so
     * it must stay within the list's bounds.
     */
    private int trackIndex;
    private String title;
    private String artist;
    private String displayText;
    // 0 - stop after the last track, 1 - repeat the current track, 2 - repeat the whole playlist
    private int repeatMode;
    /**
     * Public, and it holds the same value that setShuffle and isShuffle use.
     */
    public boolean shuffle;
    private Random random;
    /**
     * Called without a null check on track and play-state changes, so setListener must run before
     * those paths.
     */
    private PlayerListener listener;

    public NotificationMediaPlayer(Context context) {
        this.trackIndex = 0;
        this.repeatMode = 0;
        this.shuffle = false;
        this.random = new Random();
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.playlist = new ArrayList<>();
        setLooping(false);
        setOnCompletionListener(this);
        // Each new player registers one more receiver and replaces the static control, so only the
        // latest player gets button presses.
        ButtonReceiver buttonReceiver = new ButtonReceiver();
        ButtonReceiver.setControl(this);
        IntentFilter filter = new IntentFilter("minecraft.girl.skins.maps.WIDGET_BUTTON");
        filter.addAction("minecraft.girl.skins.maps.WIDGET_BUTTON_NEXT");
        filter.addAction("minecraft.girl.skins.maps.WIDGET_BUTTON_BACK");
        filter.addAction("minecraft.girl.skins.maps.WIDGET_BUTTON_CLOSE");
        context.registerReceiver(buttonReceiver, filter);
        Intent notificationIntent = new Intent(context, MusicPlayer.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MusicPlayer.class);
        stackBuilder.addNextIntent(notificationIntent);
        // Tapping the notification opens MusicPlayer with its parent activities stacked beneath
        // it; FLAG_UPDATE_CURRENT reuses an existing pending intent with request code 0 and
        // updates its extras.
        this.contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        // One RemoteViews is reused for the whole player life; track loads fill in cover and text,
        // and the play/pause methods swap the button image.
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.player_notification);
    }

    /**
     * Linear scan where the first matching sound id wins; with ids [a, b, c], "b" gives index 1,
     * while an unknown id leaves trackIndex unchanged.
     */
    private void selectTrack(String soundId) {
        for (int index = 0; index < playlist.size(); index++)
            if (playlist.get(index).getSoundId().equals(soundId)) {
                trackIndex = index;
                break;
            }
    }

    /**
     * Used for track changes on a player that may already be prepared or playing. It keeps the
     * current play state: a paused player is loaded at the new track but not started.
     */
    private void loadCurrentTrack() throws IOException {
        AssetFileDescriptor descriptor = context.getAssets().openFd(playlist.get(trackIndex).getValue());
        if (metadataRetriever != null)
            metadataRetriever.release();
        metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(descriptor.getFileDescriptor(),
                descriptor.getStartOffset(),
                descriptor.getLength());
        title = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        // setDataSource is only allowed in the idle state, and reset returns the player there from
        // any prepared, started or completed state.
        reset();
        setDataSource(descriptor.getFileDescriptor(),
                descriptor.getStartOffset(),
                descriptor.getLength());
        descriptor.close();
        prepare();
        // Fills in placeholder names before title and artist are written into the remote views
        // below.
        updateDisplayText();
        // The cover is decoded from the embedded picture bytes; without a picture the default disk
        // drawable is shown.
        if (metadataRetriever.getEmbeddedPicture() != null) {
            remoteViews.setImageViewBitmap(R.id.notificationCover, BitmapFactory.decodeStream(new ByteArrayInputStream(metadataRetriever.getEmbeddedPicture())));
        } else {
            remoteViews.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        }
        remoteViews.setTextViewText(R.id.notificationTitle, title);
        remoteViews.setTextViewText(R.id.notificationArtist, artist);
        // start reposts the notification with the new track's text; when the player is paused the
        // notification is not updated.
        if (playing)
            start();
    }

    /**
     * Each button sends an action in ButtonReceiver's filter. All four use request code 0, but
     * their actions differ, so the four pending intents stay distinct. Posting under id 0 replaces
     * any earlier player notification.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showMediaNotification() {
        Intent buttonOnClick = new Intent("minecraft.girl.skins.maps.WIDGET_BUTTON");
        remoteViews.setOnClickPendingIntent(R.id.notificationPlay, PendingIntent.getBroadcast(context, 0, buttonOnClick, 0));
        buttonOnClick = new Intent("minecraft.girl.skins.maps.WIDGET_BUTTON_NEXT");
        remoteViews.setOnClickPendingIntent(R.id.notificationNext, PendingIntent.getBroadcast(context, 0, buttonOnClick, 0));
        buttonOnClick = new Intent("minecraft.girl.skins.maps.WIDGET_BUTTON_CLOSE");
        remoteViews.setOnClickPendingIntent(R.id.notificationClose, PendingIntent.getBroadcast(context, 0, buttonOnClick, 0));
        buttonOnClick = new Intent("minecraft.girl.skins.maps.WIDGET_BUTTON_BACK");
        remoteViews.setOnClickPendingIntent(R.id.notificationBack, PendingIntent.getBroadcast(context, 0, buttonOnClick, 0));
        notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.player)
                .setContentTitle("Now playing:")
                .setTicker(displayText)
                .setContentText(displayText)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
        // This runs only from start, so the button shows the pause image.
        remoteViews.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
        // Kept in the notification field so resumePlayback and pausePlayback can repost it after
        // changing the button image.
        notification.bigContentView = remoteViews;
        notificationManager.notify(0, notification);
    }

    /**
     * Used before Jelly Bean: a text-only notification without the custom layout or buttons, under
     * the same id 0.
     */
    private void showBasicNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notBuilder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.player)
                .setContentTitle("Now playing:")
                .setContentText(displayText)
                .setOngoing(true);
        notBuilder.setContentIntent(contentIntent);
        notificationManager.notify(0, notBuilder.build());
    }

    /**
     * Mode 1 returns at once because setRepeatMode turned on native looping. With shuffle on, the
     * next track is random and the stop at the end of mode 0 does not apply. A repeatMode other
     * than 0, 1 or 2 without shuffle does nothing here.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (repeatMode == 1)
            return;
        if (shuffle) {
            // The random index may equal the current one, which replays the same track; an empty
            // playlist makes nextInt throw because its bound must be positive.
            trackIndex = random.nextInt(playlist.size());
            try {
                loadCurrentTrack();
                listener.onTrackChanged();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            switch (repeatMode) {
                case 0:
                    if (trackIndex < playlist.size() - 1) {
                        ++trackIndex;
                        try {
                            loadCurrentTrack();
                            listener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With 3 tracks, finishing index 2 wraps to 0, and clearing playing first
                        // means track 0 is loaded but not started.
                        trackIndex = 0;
                        playing = false;
                        try {
                            loadCurrentTrack();
                            listener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    if (trackIndex < playlist.size() - 1) {
                        ++trackIndex;
                        try {
                            loadCurrentTrack();
                            listener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Same wrap as mode 0, but playing stays true, so loadCurrentTrack starts
                        // track 0 again.
                        trackIndex = 0;
                        try {
                            loadCurrentTrack();
                            listener.onTrackChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only mode 1 turns native looping on; every other value, including unknown ones, turns it
     * off.
     */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        switch (repeatMode) {
            case 1:
                setLooping(true);
                break;
            default:
                setLooping(false);
                break;
        }
    }

    /**
     * An empty id keeps the current trackIndex. There is no reset before setDataSource, so the
     * player must be in its idle state. Playback always starts, whatever playing was.
     */
    public void playTrack(String soundId) throws IOException {
        // TextUtils.isEmpty treats null and "" alike, so both keep the current track.
        if (!TextUtils.isEmpty(soundId))
            selectTrack(soundId);
        AssetFileDescriptor descriptor = context.getAssets().openFd(playlist.get(trackIndex).getValue());
        if (metadataRetriever != null)
            metadataRetriever.release();
        metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(descriptor.getFileDescriptor(),
                descriptor.getStartOffset(),
                descriptor.getLength());
        title = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        artist = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        if (metadataRetriever.getEmbeddedPicture() != null) {
            remoteViews.setImageViewBitmap(R.id.notificationCover, BitmapFactory.decodeStream(new ByteArrayInputStream(metadataRetriever.getEmbeddedPicture())));
        } else {
            remoteViews.setImageViewResource(R.id.notificationCover, R.drawable.music_disk);
        }
        remoteViews.setTextViewText(R.id.notificationTitle, title);
        remoteViews.setTextViewText(R.id.notificationArtist, artist);
        setDataSource(descriptor.getFileDescriptor(),
                descriptor.getStartOffset(),
                descriptor.getLength());
        descriptor.close();
        prepare();
        // Restores full volume on both channels each time a track is started this way.
        setVolume(1.0f, 1.0f);
        updateDisplayText();
        // The overridden start posts the notification and sets playing, so playback begins
        // whatever state came before.
        start();
    }

    /**
     * The list reference is kept as given and trackIndex is not reset, so the index can fall
     * outside a shorter new list until a track is selected.
     */
    public void setPlaylist(List<SoundTable> playlist) {
        this.playlist = playlist;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    /**
     * Wraps forward and ignores repeatMode: with 3 tracks, index 2 goes to 0. A load failure is
     * only logged, and the listener is still told about the change.
     */
    @Override
    public void playNext() {
        if (shuffle) {
            trackIndex = random.nextInt(playlist.size());
        } else {
            if (trackIndex < playlist.size() - 1) {
                ++trackIndex;
            } else {
                trackIndex = 0;
            }
        }
        try {
            loadCurrentTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        listener.onTrackChanged();
    }

    /**
     * Wraps backward: with 3 tracks, index 0 goes to 2; with shuffle on it picks at random, like
     * playNext.
     */
    @Override
    public void playPrevious() {
        if (shuffle) {
            trackIndex = random.nextInt(playlist.size());
        } else {
            if (trackIndex > 0) {
                --trackIndex;
            } else {
                trackIndex = playlist.size() - 1;
            }
        }
        try {
            loadCurrentTrack();
        } catch (IOException e) {
            e.printStackTrace();
        }
        listener.onTrackChanged();
    }

    /**
     * Calls super.start so the notification is not rebuilt; it only swaps in the pause image and
     * reposts the stored notification. playing is set only after the listener has been notified.
     */
    @Override
    public void resumePlayback() {
        super.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setImageViewResource(R.id.notificationPlay, R.drawable.pause_button_bg);
            notificationManager.notify(0, notification);
        }
        listener.onPlayStateChanged(false);
        playing = true;
    }

    /**
     * Unlike pause, the ongoing notification stays, now showing the play image, so it can be used
     * to resume.
     */
    @Override
    public void pausePlayback() {
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            remoteViews.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
            notificationManager.notify(0, notification);
        }
        listener.onPlayStateChanged(true);
        playing = false;
    }

    /**
     * Uses the overridden pause, which clears the notification while the loaded track stays in
     * place.
     */
    @Override
    public void closePlayer() {
        pause();
    }

    public boolean isPlaylistEmpty() {
        return playlist.size() == 0;
    }

    /**
     * The retriever is released and replaced on every track load, so callers should not keep it
     * across track changes.
     */
    public MediaMetadataRetriever getMetadataRetriever() {
        return metadataRetriever;
    }

    /**
     * The placeholders are written back into the fields: a null artist and the title "Song" give
     * "Unknown artist - Song".
     */
    public void updateDisplayText() {
        if (TextUtils.isEmpty(artist)) {
            artist = "Unknown artist";
        }
        if (TextUtils.isEmpty(title)) {
            title = "Unknown track";
        }
        displayText = artist + " - " + title;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void pause() {
        // cancelAll removes every notification this app has posted, not only id 0.
        notificationManager.cancelAll();
        super.pause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            remoteViews.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        listener.onPlayStateChanged(true);
        playing = false;
    }

    @Override
    public void start() {
        // Every start, including those from playTrack and loadCurrentTrack, rebuilds and posts the
        // notification.
        super.start();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            showBasicNotification();
        else
            showMediaNotification();
        playing = true;
    }

    /**
     * Like pause it clears notifications and playing, but it does not notify the listener.
     */
    @Override
    public void stop() {
        notificationManager.cancelAll();
        super.stop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            remoteViews.setImageViewResource(R.id.notificationPlay, R.drawable.play_button_bg);
        playing = false;
    }
}
