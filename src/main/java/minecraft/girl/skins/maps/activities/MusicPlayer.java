/*
 * Player screen for the shared NotificationMediaPlayer kept by PlayerHolder. onCreate creates the
 * holder if needed and fills an empty playlist from the sounds table. When the intent has extras,
 * it restarts playback with the id under SONG_ID, then finds the views, applies the player text
 * style from the first global options row, and mirrors the repeat and shuffle state. As the
 * player's listener, the screen refreshes metadata on track changes and swaps the play button on
 * pause or start. The seek bar counts whole seconds while the player works in milliseconds.
 */
package minecraft.girl.skins.maps.activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import minecraft.girl.skins.maps.R;
import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.options.GlobalOptionsTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.player.NotificationMediaPlayer;
import minecraft.girl.skins.maps.player.PlayerHolder;
import minecraft.girl.skins.maps.player.PlayerListener;

public class MusicPlayer extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayerListener {

    NotificationMediaPlayer player;
    SeekBar seekBar;
    boolean seeking;
    Handler handler = new Handler();
    /**
     * Track length as mm:ss, set by refreshTrackInfo and shown after the position in the time
     * view.
     */
    private String durationText;
    private Button shuffleButton;
    private Button repeatButton;
    private Button playButton;
    private TextView artistView;
    private TextView titleView;
    private TextView timeView;
    /**
     * Formats millisecond counts as minutes and seconds, and UTC keeps the local offset out.
     * Example: 83,000 ms shows 01:23, and 3,700,000 ms shows 01:40 because minutes wrap at the
     * hour.
     */
    private SimpleDateFormat timeFormat;
    /**
     * Intent extra key whose value is handed to playTrack.
     */
    private static String EXTRA_SONG_ID = "SONG_ID";

    /**
     * A null style leaves the views unchanged. Color and font are each applied only when set, and
     * to all three text views. Color.parseColor throws on a malformed string, which the try in
     * onCreate catches.
     */
    private void applyTextStyle(TextOptionsTable value) {
        if (value != null) {
            if (!TextUtils.isEmpty(value.getColor())) {
                artistView.setTextColor(Color.parseColor(value.getColor()));
                titleView.setTextColor(Color.parseColor(value.getColor()));
                timeView.setTextColor(Color.parseColor(value.getColor()));
            }
            if (!TextUtils.isEmpty(value.getFont())) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), value.getFont());
                artistView.setTypeface(typeface);
                titleView.setTypeface(typeface);
                timeView.setTypeface(typeface);
            }
        }
    }

    /**
     * Shows 00:00 against the total and posts a MusicProgressUpdater on the UI thread. Reads
     * durationText, so refreshTrackInfo must run first.
     */
    private void updateTime() {
        timeView.setText(timeFormat.format(new Date(0)) + " / " + durationText);
        // Called from onCreate on the UI thread, where runOnUiThread runs the updater immediately
        // instead of queuing it.
        runOnUiThread(new MusicProgressUpdater(this));
    }

    /**
     * Refresh track metadata, cover and play state of the current track.
     */
    public void refreshTrackInfo() {

        // getDuration is in milliseconds, so 215,500 ms formats as 03:35.
        durationText = timeFormat.format(new Date(player.getDuration()));

        ImageView cover = findViewById(R.id.cover);
        // A failure reading tags or decoding the cover is only logged, and the play button and
        // seek bar below are still updated.
        try {
            MediaMetadataRetriever metadataRetriever = player.getMetadataRetriever();

            String title = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String artist = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);

            // Missing or empty tags fall back to fixed labels.
            if (TextUtils.isEmpty(artist)) {
                artist = "Unknown artist";
            }
            if(TextUtils.isEmpty(title)) {
                title = "Unknown track";
            }
            // Embedded art is decoded and cropped to fill the view; without it the disk drawable
            // is fitted instead.
            if (metadataRetriever.getEmbeddedPicture() != null) {
                cover.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(metadataRetriever.getEmbeddedPicture())));
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                cover.setImageDrawable(getResources().getDrawable(R.drawable.music_disk));
                cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            titleView.setText(title);
            artistView.setText(artist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (player.isPlaying()) {
            playButton.setBackgroundResource(R.drawable.pause_button_bg);
        } else
            playButton.setBackgroundResource(R.drawable.play_button_bg);

        // The range is in whole seconds, so 215,500 ms gives a max of 215 and the half second is
        // dropped.
        seekBar.setMax(player.getDuration() / 1000);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     *
     * @param isPaused <code>true</code> if current track is in paused state,
     *                  otherwise, if use <code>false</code> argument, current track started
     */
    @Override
    public void onPlayStateChanged(boolean isPaused) {
        // The drawable shows the opposite action: pause while playing, play while paused.
        if (!isPaused) {
            playButton.setBackgroundResource(R.drawable.pause_button_bg);
        } else
            playButton.setBackgroundResource(R.drawable.play_button_bg);
    }

    @Override
    public void onTrackChanged() {
        refreshTrackInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shuffle:
                // Toggles, then reads the new value back to choose the drawable.
                player.setShuffle(!player.isShuffle());
                if (player.isShuffle()) {
                    shuffleButton.setBackgroundResource(R.drawable.shuffle_on_bg);
                } else
                    shuffleButton.setBackgroundResource(R.drawable.shuffle_off);
                
                break;
            
            case R.id.repeat:
                // Repeat modes cycle from 0 to 2 to 1 and back to 0, each with the same drawable
                // onCreate shows for that value.
                switch (player.getRepeatMode()) {
                    case 0:
                        player.setRepeatMode(2);
                        repeatButton.setBackgroundResource(R.drawable.repeate_bg);
                        break;
                    case 1:
                        player.setRepeatMode(0);
                        repeatButton.setBackgroundResource(R.drawable.repeate_off);
                        break;
                    case 2:
                        player.setRepeatMode(1);
                        repeatButton.setBackgroundResource(R.drawable.repeate_single_bg);
                        break;
                }

                break;
            
            case R.id.back:
                player.playPrevious();
                break;
            
            case R.id.play:

                // Pauses or starts depending on the current state and sets the button to the
                // opposite action.
                if (player.isPlaying()) {
                    player.pause();
                    playButton.setBackgroundResource(R.drawable.play_button_bg);
                } else {
                    player.start();
                    playButton.setBackgroundResource(R.drawable.pause_button_bg);
                }


                break;
           
            case R.id.next:
                player.playNext();

                break;
            
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_activity);

        timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The holder is created on first use with the application context rather than this
        // activity.
        if(PlayerHolder.getInstance() == null) {
            PlayerHolder.init(getApplicationContext());
        }
        player = PlayerHolder.getInstance();

        // Only an empty playlist is filled from the sounds table, so a queue already loaded is
        // kept.
        if(player.isPlaylistEmpty()) {

            try {
                player.setPlaylist(DatabaseHelperFactory.getHelper().getSound().getAllSounds());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Bundle bundle = this.getIntent().getExtras();
        // Any extras count as a track request: a playing track is stopped first, then the player
        // is reset, the track loaded and playback started.
        if (bundle != null) {

            try {
                if(!player.isPlaying()){
                    player.reset();
                    player.playTrack(bundle.getString(EXTRA_SONG_ID));
                }
                else {
                    player.stop();
                    player.reset();
                    player.playTrack(bundle.getString(EXTRA_SONG_ID));
                }
                player.start();
            }catch (IOException e) {
                e.printStackTrace();
                // The player was reset and the requested track did not load, so the screen closes.
                Toast.makeText(this, "This sound can't be played", Toast.LENGTH_LONG).show();
                finish();
                return;
            }

        }

        player.setListener(this);
        seekBar = findViewById(R.id.seekBar);
        timeView = findViewById(R.id.time);
        playButton = findViewById(R.id.play);
        repeatButton = findViewById(R.id.repeat);
        shuffleButton = findViewById(R.id.shuffle);
        titleView = findViewById(R.id.title);
        artistView = findViewById(R.id.artist);

        playButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);


        // apply text style
        try {
            // Only the first global options row is used, and a lookup failure or bad style value
            // keeps the layout's look.
            List<GlobalOptionsTable> settingsList = DatabaseHelperFactory.getHelper().getGlobalOptions().getAllGlobalOptions();
            if (settingsList.size() != 0) {
                applyTextStyle(settingsList.get(0).getPlayerText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        // Shows the drawable for the current repeat mode, using the same mapping as the repeat
        // click.
        switch (player.getRepeatMode()) {
            case 0:
                repeatButton.setBackgroundResource(R.drawable.repeate_off);
                break;
            case 1:
                repeatButton.setBackgroundResource(R.drawable.repeate_single_bg);
                break;
            case 2:
                repeatButton.setBackgroundResource(R.drawable.repeate_bg);
                break;
        }

        if (player.isShuffle()) {
            shuffleButton.setBackgroundResource(R.drawable.shuffle_on_bg);
        } else
            shuffleButton.setBackgroundResource(R.drawable.shuffle_off);

        refreshTrackInfo();
        updateTime();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for user drags and programmatic changes alike. Progress is in seconds, so 75 shows
        // 01:15 against the total.
        timeView.setText(timeFormat.format(new Date(progress * 1000)) + " / " + durationText);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the drag ends, turning seconds back into milliseconds, so 75 becomes
        // 75,000 ms.
        if (player.isPlaying()) {
            player.pause();
            player.seekTo(seekBar.getProgress() * 1000);
            player.start();
            // The overridden pause shows the play drawable, so the pause drawable is put back.
            playButton.setBackgroundResource(R.drawable.pause_button_bg);
        } else {
            player.seekTo(seekBar.getProgress() * 1000);
        }
        seeking = false;
    }
}
