// Stand-in for the YouTube player's provider (plain stand-in of the YouTube host app).
package com.google.android.youtube.player;

public interface g {
}
