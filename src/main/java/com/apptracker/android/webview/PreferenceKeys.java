// Stand-in for the ad SDK's JavaScript bridge object (exposes nothing to the page); decode decodes nothing.
package com.apptracker.android.webview;

import android.content.Context;

import com.apptracker.android.listener.PageListener;

class PreferenceKeys
{
  PreferenceKeys(Context context, PageListener pageListener, AdWebView webView) {}
  
  static String decode(String text)
  {
    return text;
  }
}
