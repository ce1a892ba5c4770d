// Stand-in for the YouTube player's initialisation result (plain stand-in of the YouTube host app).
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
