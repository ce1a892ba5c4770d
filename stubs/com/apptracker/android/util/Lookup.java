// Stand-in for the ad SDK's hidden-string lookup; decodes nothing.
package com.apptracker.android.util;

public class Lookup
{
  public static String decode(String text)
  {
    return text;
  }
}
