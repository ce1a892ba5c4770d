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
  private PageListener bridge;
  private WebSettings settings;
  String loadingUrl;
  ProgressDialog progressDialog;
  boolean pendingLoad = false;
  boolean visibilityControl = true;
  boolean resourceLoaded = true;
  
  public AdWebView(Activity paramActivity, PageListener paramPageListener)
  {
    super(paramActivity);
    this.context = paramActivity;
    this.bridge = paramPageListener;
    configureSettings();
  }
  
  private void configureSettings()
  {
    String str1 = "";
    Logger.debug(str1, Messages.decode(str1));
    this.loadingUrl = null;
    WebSettings localWebSettings1 = getSettings();
    this.settings = localWebSettings1;
    localWebSettings1 = this.settings;
    localWebSettings1.setJavaScriptEnabled(true);
    this.settings.setJavaScriptCanOpenWindowsAutomatically(true);
    this.settings.setDomStorageEnabled(true);
    if (Build.VERSION.SDK_INT < 19)
    {
      WebSettings localWebSettings2 = this.settings;
      localWebSettings2.setSupportMultipleWindows(true);
    }
    if (Build.VERSION.SDK_INT >= 17)
    {
      WebSettings localWebSettings3 = this.settings;
      localWebSettings3.setMediaPlaybackRequiresUserGesture(false);
    }
    PreferenceKeys localPreferenceKeys = new PreferenceKeys(this.context, this.bridge, this);
    String str2 = PreferenceKeys.decode(str1);
    if (Build.VERSION.SDK_INT >= 17)
    {
      addJavascriptInterface(localPreferenceKeys, str2);
    }
    if (Build.VERSION.SDK_INT >= 8)
    {
      WebSettings localWebSettings4 = this.settings;
      WebSettings.PluginState localPluginState = WebSettings.PluginState.ON;
      localWebSettings4.setPluginState(localPluginState);
    }
    LoadingWebViewClient localLoadingWebViewClient = new LoadingWebViewClient(this, this.context, this.bridge);
    setWebViewClient(localLoadingWebViewClient);
    AdWebChromeClient localChromeClient = new AdWebChromeClient(this);
    setWebChromeClient(localChromeClient);
  }
  
  public static void showToast(Context paramContext)
  {
    String str = Messages.decode("");
    Toast.makeText(paramContext, str, 0).show();
  }
  
  @Override
  public void destroy()
  {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
    super.destroy();
  }
  
  public void setLoadingURL(String paramString)
  {
    this.loadingUrl = paramString;
  }
  
  public void setResourceLoaded(boolean paramBoolean)
  {
    this.resourceLoaded = paramBoolean;
  }
  
  public void setVisibilityControl(boolean paramBoolean)
  {
    this.visibilityControl = paramBoolean;
  }
}
