// Stand-in for the ad SDK's hidden-label table; decodes nothing.
package com.apptracker.android.text;

public class Labels
{
  public static String decode(String text)
  {
    return text;
  }
}
