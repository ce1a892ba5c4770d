// Stand-in for the ad SDK's logger; hands on to android.util.Log.
package com.apptracker.android.util;

import android.util.Log;

public class Logger
{
  public static void debug(String paramString1, String paramString2)
  {
    Log.d(paramString1, paramString2);
  }
  
  public static void info(String paramString1, String paramString2)
  {
    Log.i(paramString1, paramString2);
  }
  
  public static void error(String paramString, Throwable paramThrowable)
  {
    Log.e(paramString, Log.getStackTraceString(paramThrowable));
  }
}
