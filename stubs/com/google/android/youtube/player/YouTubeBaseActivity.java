// Stand-in for the YouTube player's base activity (plain stand-in of the YouTube host app).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
