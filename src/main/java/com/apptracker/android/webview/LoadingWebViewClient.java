package com.apptracker.android.webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apptracker.android.listener.PageListener;
import com.apptracker.android.module.TrackingSettings;
import com.apptracker.android.text.Labels;
import com.apptracker.android.util.Logger;
import com.apptracker.android.util.Lookup;

class LoadingWebViewClient
  extends WebViewClient
{
  final AdWebView webView;
  private PageListener bridge;
  private boolean errorOccurred;
  private boolean loadPending;
  private String[] loadingMessages;
  private int messageIndex;
  private Context context;
  private boolean redirecting;
  private boolean urlShown;
  private boolean externalOpened;
  
  public LoadingWebViewClient(AdWebView paramAdWebView, Context paramContext, PageListener paramPageListener)
  {
    this.webView = paramAdWebView;
    this.context = paramContext;
    this.bridge = paramPageListener;
    this.loadPending = true;
    this.redirecting = false;
    this.errorOccurred = false;
    this.urlShown = false;
    this.externalOpened = false;
    this.messageIndex = 0;
    // Messages cycled through by the loading dialog
    String[] arrayOfString1 = new String[5];
    String str1 = Labels.decode("");
    arrayOfString1[0] = str1;
    String str2 = Lookup.decode("");
    arrayOfString1[1] = str2;
    String str3 = Labels.decode("");
    arrayOfString1[2] = str3;
    String str4 = Lookup.decode("");
    arrayOfString1[3] = str4;
    String str5 = Labels.decode("");
    arrayOfString1[4] = str5;
    this.loadingMessages = arrayOfString1;
  }
  
  @Override
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    try
    {
      Logger.debug("", Labels.decode("") + paramString);
      if ((!paramString.startsWith(Lookup.decode(""))) && (!paramString.startsWith(Labels.decode(""))) && (!paramString.startsWith(Lookup.decode(""))) && (!paramString.startsWith(Labels.decode(""))) && (!paramString.startsWith(Lookup.decode(""))) && (!paramString.contains(Labels.decode(""))) && (!paramString.startsWith(Lookup.decode(""))))
      {
        if ((!this.errorOccurred) && (this.webView.resourceLoaded))
        {
          this.webView.pendingLoad = false;
          this.bridge.onLoadStateChanged(paramWebView, this.webView.pendingLoad);
          if (!this.redirecting) {
            this.loadPending = true;
          }
          Logger.debug("", Labels.decode("") + this.webView.loadingUrl + Lookup.decode("") + this.loadPending + Labels.decode("") + this.redirecting);
          if (this.webView.loadingUrl == null)
          {
            paramWebView.setBackgroundColor(0);
            if ((this.loadPending) && (!this.redirecting))
            {
              if (this.webView.visibilityControl) {
                this.webView.setVisibility(0);
              }
              this.bridge.onContentReady(paramWebView);
              this.bridge.onContentShown(paramWebView);
              paramWebView.loadUrl(Lookup.decode(""));
              return;
            }
            this.redirecting = false;
          }
          else if ((this.loadPending) && (!this.redirecting))
          {
            if ((this.webView.progressDialog != null) && (this.webView.progressDialog.isShowing())) {
              this.webView.progressDialog.dismiss();
            }
            // A finished redirect is handed to an external activity once
            if (!this.externalOpened)
            {
              Logger.info("", Labels.decode("") + paramString);
              Intent localIntent = new Intent(Lookup.decode(""), Uri.parse(paramString));
              this.context.startActivity(localIntent);
              this.externalOpened = true;
              this.urlShown = false;
              this.bridge.onClose(paramWebView);
              return;
            }
          }
          else
          {
            this.redirecting = false;
          }
          this.webView.loadingUrl = paramString;
          if (paramWebView != null) {
            paramWebView.requestFocus();
          }
        }
        else
        {
          if (!this.bridge.isErrorReported()) {
            this.bridge.onError("");
          } else {
            AdWebView.showToast(this.webView.getContext());
          }
          this.bridge.onLoadFailed(paramWebView);
        }
      }
    }
    catch (Exception localException)
    {
      Logger.error("", localException);
    }
  }
  
  @Override
  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    try
    {
      Logger.debug("", Labels.decode("") + paramString);
      this.loadPending = false;
      paramWebView.setPadding(0, 0, 0, 0);
      paramWebView.setInitialScale(100);
      paramWebView.setVerticalScrollBarEnabled(false);
      paramWebView.setHorizontalScrollBarEnabled(false);
      if (this.webView.visibilityControl) {
        this.webView.setVisibility(8);
      }
      this.bridge.onLoadStarted(paramWebView);
      Logger.debug("", Lookup.decode("") + paramString);
      if ((!this.errorOccurred) && (this.webView.loadingUrl != null))
      {
        this.bridge.onLoadStateChanged(paramWebView, this.webView.pendingLoad);
        if (paramString.contains(""))
        {
          Logger.debug("", Labels.decode(""));
          this.bridge.onClose(paramWebView);
        }
        else
        {
          if (!this.urlShown)
          {
            this.urlShown = true;
            this.bridge.onUrlOpened(paramWebView, paramString);
          }
          Logger.debug("", Lookup.decode(""));
          if ((this.webView.progressDialog == null) || (!this.webView.progressDialog.isShowing()))
          {
            if (this.messageIndex >= this.loadingMessages.length) {
              this.messageIndex = 0;
            }
            String str = this.loadingMessages[this.messageIndex];
            this.webView.progressDialog = ProgressDialog.show(this.context, "", str, true);
            this.messageIndex += 1;
            this.webView.progressDialog.setOnKeyListener(new DismissKeyListener(this));
          }
          if ((!paramString.startsWith(Labels.decode(""))) && (!paramString.startsWith(Lookup.decode(""))) && (!paramString.startsWith(Labels.decode(""))) && (!paramString.startsWith(Lookup.decode(""))) && (!paramString.startsWith(Labels.decode(""))))
          {
            if (paramString.contains(Lookup.decode(""))) {
              paramWebView.stopLoading();
            }
          }
          else
          {
            paramWebView.stopLoading();
          }
        }
      }
    }
    catch (Exception localException)
    {
      Logger.error("", localException);
    }
  }
  
  @Override
  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    Logger.debug("", Lookup.decode("") + paramInt + Labels.decode("") + paramString1 + Lookup.decode("") + paramString2);
    // -10: unsupported URL scheme, not treated as a load error
    if (paramInt != -10)
    {
      if (this.webView.visibilityControl) {
        this.webView.setVisibility(8);
      }
      Logger.debug("", Labels.decode("") + paramInt + Lookup.decode("") + paramString1 + Labels.decode("") + paramString2);
      this.errorOccurred = true;
    }
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    Logger.info("", Lookup.decode("") + paramString);
    if ((!paramString.startsWith(Labels.decode(""))) && (!paramString.startsWith(Lookup.decode(""))) && (!paramString.startsWith(Labels.decode(""))) && (!paramString.startsWith(Lookup.decode(""))) && (!paramString.startsWith(Labels.decode(""))) && (!paramString.contains(Lookup.decode(""))) && (!paramString.startsWith(Labels.decode(""))))
    {
      if (!this.loadPending) {
        this.redirecting = true;
      }
      this.loadPending = false;
      this.errorOccurred = false;
      paramWebView.loadUrl(paramString);
    }
    else
    {
      paramWebView.stopLoading();
      if ((this.webView.progressDialog != null) && (this.webView.progressDialog.isShowing())) {
        this.webView.progressDialog.dismiss();
      }
      this.bridge.onUrlOpened(paramWebView, paramString);
      TrackingSettings.openUrl(this.webView.getContext(), paramString);
      this.bridge.onClose(paramWebView);
    }
    return true;
  }
}
