// Stand-in for the ad SDK's hidden-message table; decodes nothing.
package com.apptracker.android;

public class Messages
{
  public static String decode(String text)
  {
    return text;
  }
}
