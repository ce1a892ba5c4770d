/*
 * Plays video in a VideoView that remembers where it was last paused, so resumePlayback can seek
 * back there before starting. It also keeps the ad config's skip-allow time and a MediaPlayer
 * handed in from outside. pausePlayback must run before resumePlayback; otherwise resume seeks to
 * 0 or to a position set through setLastPausedPosition.
 */
package com.apptracker.android.webview;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.apptracker.android.module.AdConfig;
import com.apptracker.android.util.Logger;
import com.apptracker.android.util.Lookup;

public class VideoPlayerView
  extends VideoView
{
  protected MediaPlayer mediaPlayer;
  boolean enabled;
  int lastPausedPosition;
  boolean restarting;
  int skipAllowTime;
  
  public VideoPlayerView(Context context, AdConfig adConfig)
  {
    super(context);
    this.enabled = true;
    this.restarting = false;
    this.lastPausedPosition = 0;
    // Copied from the config once, at construction.
    this.skipAllowTime = adConfig.getSkipAllowTime();
  }
  
  public int getLastPausedPosition()
  {
    return this.lastPausedPosition;
  }
  
  public MediaPlayer getMediaPlayer()
  {
    return this.mediaPlayer;
  }
  
  public int getSkipAllowTime()
  {
    return this.skipAllowTime;
  }
  
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    // Resizes the drawing surface to the view's laid-out size on every layout pass.
    getHolder().setSizeFromLayout();
  }
  
  public void pausePlayback()
  {
    this.lastPausedPosition = getCurrentPosition();
    Logger.debug("", Lookup.decode("") + this.lastPausedPosition);
    pause();
  }
  
  public void resumePlayback()
  {
    Logger.debug("", Lookup.decode("") + this.lastPausedPosition);
    // Seeking first makes playback resume at the saved position; for example, a pause at 12000 ms
    // resumes at 12000 ms.
    seekTo(this.lastPausedPosition);
    start();
  }
  
  public void setLastPausedPosition(int position)
  {
    this.lastPausedPosition = position;
  }
  
  public void setMediaPlayer(MediaPlayer mediaPlayer)
  {
    this.mediaPlayer = mediaPlayer;
  }
  
  @Override
  public void start()
  {
    super.start();
    Logger.debug("", Lookup.decode(""));
    this.restarting = false;
  }
}
