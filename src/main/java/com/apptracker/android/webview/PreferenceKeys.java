// Stand-in for the ad SDK's JavaScript bridge object (exposes nothing to the page); decode decodes nothing.
package com.apptracker.android.webview;

import android.content.Context;

import com.apptracker.android.listener.PageListener;

class PreferenceKeys
{
  PreferenceKeys(Context paramContext, PageListener paramPageListener, AdWebView paramAdWebView) {}
  
  static String decode(String paramString)
  {
    return paramString;
  }
}
