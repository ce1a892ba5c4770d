// Stand-in for the YouTube player (plain stand-in of the YouTube host app): shows the id it is asked to load.
package com.google.android.youtube.player;

public class e_2 {
    private final YouTubePlayerView view;

    e_2(YouTubePlayerView view) {
        this.view = view;
    }

    public void a(String videoId) {
        view.setText(videoId);
    }
}
