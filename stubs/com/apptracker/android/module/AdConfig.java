// Stand-in for the ad SDK's ad configuration: holds the time after which a video ad may be skipped.
package com.apptracker.android.module;

public class AdConfig
{
  private int skipAllowTime;
  
  public AdConfig(int skipAllowTime)
  {
    this.skipAllowTime = skipAllowTime;
  }
  
  public int getSkipAllowTime()
  {
    return this.skipAllowTime;
  }
}
