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
  
  public VideoPlayerView(Context paramContext, AdConfig paramAdConfig)
  {
    super(paramContext);
    this.enabled = true;
    this.restarting = false;
    this.lastPausedPosition = 0;
    this.skipAllowTime = paramAdConfig.getSkipAllowTime();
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
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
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
    seekTo(this.lastPausedPosition);
    start();
  }
  
  public void setLastPausedPosition(int paramInt)
  {
    this.lastPausedPosition = paramInt;
  }
  
  public void setMediaPlayer(MediaPlayer paramMediaPlayer)
  {
    this.mediaPlayer = paramMediaPlayer;
  }
  
  @Override
  public void start()
  {
    super.start();
    Logger.debug("", Lookup.decode(""));
    this.restarting = false;
  }
}
