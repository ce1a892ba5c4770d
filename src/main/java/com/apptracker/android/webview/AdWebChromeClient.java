// Stand-in for the ad SDK's WebChromeClient of AdWebView (the framework's default behaviour).
package com.apptracker.android.webview;

import android.webkit.WebChromeClient;

class AdWebChromeClient
  extends WebChromeClient
{
  AdWebChromeClient(AdWebView webView) {}
}
