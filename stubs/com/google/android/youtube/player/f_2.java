// Stand-in for the YouTube player's initialisation listener (plain stand-in of the YouTube host app).
package com.google.android.youtube.player;

public interface f_2 {
    void a(g provider, d_2 result);

    void a(g provider, e_2 player, boolean wasRestored);
}
