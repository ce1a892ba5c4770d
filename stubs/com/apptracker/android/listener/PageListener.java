// Stand-in for the ad SDK's page listener: the callbacks AdWebView's client reports to.
package com.apptracker.android.listener;

import android.webkit.WebView;

public interface PageListener
{
  void onLoadStarted(WebView paramWebView);
  
  void onLoadStateChanged(WebView paramWebView, boolean paramBoolean);
  
  void onContentReady(WebView paramWebView);
  
  void onContentShown(WebView paramWebView);
  
  void onUrlOpened(WebView paramWebView, String paramString);
  
  void onClose(WebView paramWebView);
  
  boolean isErrorReported();
  
  void onError(String paramString);
  
  void onLoadFailed(WebView paramWebView);
}
