// Stand-in for the ad SDK's page listener: the callbacks AdWebView's client reports to.
package com.apptracker.android.listener;

import android.webkit.WebView;

public interface PageListener
{
  void onLoadStarted(WebView view);
  
  void onLoadStateChanged(WebView view, boolean pendingLoad);
  
  void onContentReady(WebView view);
  
  void onContentShown(WebView view);
  
  void onUrlOpened(WebView view, String url);
  
  void onClose(WebView view);
  
  boolean isErrorReported();
  
  void onError(String message);
  
  void onLoadFailed(WebView view);
}
