// Stand-in for the ad SDK's logger; hands on to android.util.Log.
package com.apptracker.android.util;

import android.util.Log;

public class Logger
{
  public static void debug(String tag, String message)
  {
    Log.d(tag, message);
  }
  
  public static void info(String tag, String message)
  {
    Log.i(tag, message);
  }
  
  public static void error(String tag, Throwable error)
  {
    Log.e(tag, Log.getStackTraceString(error));
  }
}
