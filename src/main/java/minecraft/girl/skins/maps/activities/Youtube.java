/*
 * Plays one YouTube video. onCreate reads a URL from the youtubeID extra and initialises the
 * player view with the youtube_key string, and finishes at once if there are no extras. On
 * success, the video id is taken from the URL and loaded. On failure, the URL goes to an
 * ACTION_VIEW intent and the activity finishes.
 */
package minecraft.girl.skins.maps.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import minecraft.girl.skins.maps.R;

public class Youtube extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private String videoUrl;

    /**
     * The pattern must match the whole string. Group 1 is what follows youtu.be/, v/, u/ plus one
     * character and /, embed/ or watch?v=, up to the next #, & or ?. For example, a URL ending in
     * watch?v=abc123&t=5 gives abc123. With no match the result is null.
     */
    private String extractVideoId(String videoUrl) {

        String videoId = null;
        String regex = ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*";
        Matcher matcher = Pattern.compile(regex).matcher(videoUrl);

        if (matcher.matches())
            videoId = matcher.group(1);

        return videoId;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
        finish();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        String videoId = extractVideoId(this.videoUrl);
        player.loadVideo(videoId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            videoUrl = extras.getString("youtubeID");
            setContentView(R.layout.youtube_player);

            YouTubePlayerView playerView = findViewById(R.id.youtube_view);
            String key = getString(R.string.youtube_key);
            playerView.initialize(key, this);

        } else {
            finish();
        }

    }

}
