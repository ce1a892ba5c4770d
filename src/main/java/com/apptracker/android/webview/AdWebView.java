/*
 * Configures a WebView for ad pages: JavaScript, DOM storage and media playback without a user
 * gesture are turned on, and window and plugin settings depend on the API level. On API 17 and up,
 * a JavaScript bridge object built from the context, listener and this view is exposed to page
 * scripts. LoadingWebViewClient and AdWebChromeClient are installed last. The package-private
 * fields are state that the client reads and writes while pages load, and destroy dismisses any
 * loading dialog first.
 */
package com.apptracker.android.webview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.apptracker.android.Messages;
import com.apptracker.android.listener.PageListener;
import com.apptracker.android.util.Logger;

public class AdWebView
  extends WebView
{
  private Context context;
  private PageListener pageListener;
  private WebSettings settings;
  /**
   * Null until a page url is stored; LoadingWebViewClient uses null to tell the first content
   * page, shown in place, from later pages sent to an external activity.
   */
  String loadingUrl;
  ProgressDialog progressDialog;
  boolean pendingLoad = false;
  /**
   * When true, the client hides this view while a page loads and shows it again when content is
   * ready.
   */
  boolean visibilityControl = true;
  /**
   * When false, onPageFinished reports the load as failed.
   */
  boolean resourceLoaded = true;
  
  public AdWebView(Activity activity, PageListener pageListener)
  {
    super(activity);
    this.context = activity;
    this.pageListener = pageListener;
    configureSettings();
  }
  
  private void configureSettings()
  {
    String tag = "";
    Logger.debug(tag, Messages.decode(tag));
    this.loadingUrl = null;
    this.settings = getSettings();
    this.settings.setJavaScriptEnabled(true);
    this.settings.setJavaScriptCanOpenWindowsAutomatically(true);
    this.settings.setDomStorageEnabled(true);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
    {
      this.settings.setSupportMultipleWindows(true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
    {
      this.settings.setMediaPlaybackRequiresUserGesture(false);
    }
    PreferenceKeys jsBridge = new PreferenceKeys(this.context, this.pageListener, this);
    String bridgeName = PreferenceKeys.decode(tag);
    // Below API 17 the bridge object is built but never exposed to page scripts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
    {
      addJavascriptInterface(jsBridge, bridgeName);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
    {
      this.settings.setPluginState(WebSettings.PluginState.ON);
    }
    setWebViewClient(new LoadingWebViewClient(this, this.context, this.pageListener));
    setWebChromeClient(new AdWebChromeClient(this));
  }
  
  public static void showToast(Context context)
  {
    Toast.makeText(context, Messages.decode(""), Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public void destroy()
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    super.destroy();
  }
  
  public void setLoadingURL(String url)
  {
    this.loadingUrl = url;
  }
  
  public void setResourceLoaded(boolean resourceLoaded)
  {
    this.resourceLoaded = resourceLoaded;
  }
  
  public void setVisibilityControl(boolean visibilityControl)
  {
    this.visibilityControl = visibilityControl;
  }
}
