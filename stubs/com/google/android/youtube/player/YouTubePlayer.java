// Stand-in for the YouTube player (plain stand-in of the YouTube host app): shows the id it is asked to load.
// Its nested OnInitializedListener and Provider stand in for the player's initialisation listener and provider.
package com.google.android.youtube.player;

public class YouTubePlayer {
    private final YouTubePlayerView view;

    YouTubePlayer(YouTubePlayerView view) {
        this.view = view;
    }

    public void loadVideo(String videoId) {
        view.setText(videoId);
    }

    public interface OnInitializedListener {
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
    }

    public interface Provider {
    }
}
