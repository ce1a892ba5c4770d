/*
 * Steps the ad WebView through each page load, using its own flags and the fields shared on
 * AdWebView. shouldOverrideUrlLoading either loads a URL in place, counting it as a redirect when
 * it arrives before the current page finishes, or passes it to TrackingSettings.openUrl and
 * closes. onPageStarted hides the view and, once loadingUrl is set, shows a rotating loading
 * dialog. onReceivedError marks the load as failed. onPageFinished then reports a failure, shows
 * the first page in place while loadingUrl is null, or sends a later finished page to an external
 * activity once and closes.
 */
package com.apptracker.android.webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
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
  private PageListener pageListener;
  /**
   * Set by onReceivedError and cleared only when shouldOverrideUrlLoading loads a URL in place;
   * while it is set, onPageFinished takes the failure branch.
   */
  private boolean errorOccurred;
  /**
   * True from a page finishing until the next start or override; a URL overridden while it is
   * false counts as a redirect.
   */
  private boolean loadPending;
  private String[] loadingMessages;
  private int messageIndex;
  private Context context;
  private boolean redirecting;
  private boolean urlShown;
  private boolean externalOpened;
  
  public LoadingWebViewClient(AdWebView adWebView, Context context, PageListener pageListener)
  {
    this.webView = adWebView;
    this.context = context;
    this.pageListener = pageListener;
    this.loadPending = true;
    this.redirecting = false;
    this.errorOccurred = false;
    this.urlShown = false;
    this.externalOpened = false;
    this.messageIndex = 0;
    // Messages cycled through by the loading dialog
    String[] messages = new String[5];
    messages[0] = Labels.decode("");
    messages[1] = Lookup.decode("");
    messages[2] = Labels.decode("");
    messages[3] = Lookup.decode("");
    messages[4] = Labels.decode("");
    this.loadingMessages = messages;
  }
  
  @Override
  public void onPageFinished(WebView view, String url)
  {
    try
    {
      Logger.debug("", Labels.decode("") + url);
      // URLs that match any of these prefixes, or contain the marker, are ignored here and leave
      // the load state unchanged.
      if ((!url.startsWith(Lookup.decode(""))) && (!url.startsWith(Labels.decode(""))) && (!url.startsWith(Lookup.decode(""))) && (!url.startsWith(Labels.decode(""))) && (!url.startsWith(Lookup.decode(""))) && (!url.contains(Labels.decode(""))) && (!url.startsWith(Lookup.decode(""))))
      {
        if ((!this.errorOccurred) && (this.webView.resourceLoaded))
        {
          this.webView.pendingLoad = false;
          this.pageListener.onLoadStateChanged(view, this.webView.pendingLoad);
          // Example: an override after onPageStarted sets redirecting, so this finish keeps
          // loadPending false; with loadingUrl null, the code then clears redirecting and stores
          // this url as loadingUrl.
          if (!this.redirecting) {
            this.loadPending = true;
          }
          Logger.debug("", Labels.decode("") + this.webView.loadingUrl + Lookup.decode("") + this.loadPending + Labels.decode("") + this.redirecting);
          if (this.webView.loadingUrl == null)
          {
            view.setBackgroundColor(Color.TRANSPARENT);
            if ((this.loadPending) && (!this.redirecting))
            {
              if (this.webView.visibilityControl) {
                this.webView.setVisibility(View.VISIBLE);
              }
              // Content ready and shown are reported together; the early return leaves loadingUrl
              // null.
              this.pageListener.onContentReady(view);
              this.pageListener.onContentShown(view);
              view.loadUrl(Lookup.decode(""));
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
              Logger.info("", Labels.decode("") + url);
              // externalOpened then stays set, so later finishes skip this launch and fall through
              // to store the url.
              this.context.startActivity(new Intent(Lookup.decode(""), Uri.parse(url)));
              this.externalOpened = true;
              this.urlShown = false;
              this.pageListener.onClose(view);
              return;
            }
          }
          else
          {
            this.redirecting = false;
          }
          // Reached after a redirect, or once the external activity has already been opened.
          this.webView.loadingUrl = url;
          if (view != null) {
            view.requestFocus();
          }
        }
        else
        {
          // Only the first failure goes to onError; after that only a toast is shown, and
          // onLoadFailed follows either way.
          if (!this.pageListener.isErrorReported()) {
            this.pageListener.onError("");
          } else {
            AdWebView.showToast(this.webView.getContext());
          }
          this.pageListener.onLoadFailed(view);
        }
      }
    }
    catch (Exception e)
    {
      // Exceptions are logged and swallowed, which leaves the flags as they were at the throw.
      Logger.error("", e);
    }
  }
  
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    try
    {
      Logger.debug("", Labels.decode("") + url);
      // Clearing loadPending here is what lets an override that arrives before onPageFinished
      // count as a redirect.
      this.loadPending = false;
      view.setPadding(0, 0, 0, 0);
      view.setInitialScale(100);
      view.setVerticalScrollBarEnabled(false);
      view.setHorizontalScrollBarEnabled(false);
      if (this.webView.visibilityControl) {
        this.webView.setVisibility(View.GONE);
      }
      this.pageListener.onLoadStarted(view);
      Logger.debug("", Lookup.decode("") + url);
      // Nothing below runs until loadingUrl is set, so the first page gets no dialog.
      if ((!this.errorOccurred) && (this.webView.loadingUrl != null))
      {
        this.pageListener.onLoadStateChanged(view, this.webView.pendingLoad);
        if (url.contains(""))
        {
          Logger.debug("", Labels.decode(""));
          this.pageListener.onClose(view);
        }
        else
        {
          if (!this.urlShown)
          {
            this.urlShown = true;
            this.pageListener.onUrlOpened(view, url);
          }
          Logger.debug("", Lookup.decode(""));
          // A new dialog is created only when none is showing, so a chain of redirects keeps a
          // single dialog.
          if ((this.webView.progressDialog == null) || (!this.webView.progressDialog.isShowing()))
          {
            // Messages rotate through indices 0 to 4 and then start again at 0.
            if (this.messageIndex >= this.loadingMessages.length) {
              this.messageIndex = 0;
            }
            this.webView.progressDialog = ProgressDialog.show(this.context, "", this.loadingMessages[this.messageIndex], true);
            this.messageIndex += 1;
            this.webView.progressDialog.setOnKeyListener(new DismissKeyListener(this));
          }
          if ((!url.startsWith(Labels.decode(""))) && (!url.startsWith(Lookup.decode(""))) && (!url.startsWith(Labels.decode(""))) && (!url.startsWith(Lookup.decode(""))) && (!url.startsWith(Labels.decode(""))))
          {
            if (url.contains(Lookup.decode(""))) {
              view.stopLoading();
            }
          }
          else
          {
            view.stopLoading();
          }
        }
      }
    }
    catch (Exception e)
    {
      Logger.error("", e);
    }
  }
  
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    Logger.debug("", Lookup.decode("") + errorCode + Labels.decode("") + description + Lookup.decode("") + failingUrl);
    // An unsupported URL scheme is not treated as a load error
    if (errorCode != ERROR_UNSUPPORTED_SCHEME)
    {
      if (this.webView.visibilityControl) {
        this.webView.setVisibility(View.GONE);
      }
      Logger.debug("", Labels.decode("") + errorCode + Lookup.decode("") + description + Labels.decode("") + failingUrl);
      this.errorOccurred = true;
    }
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    Logger.info("", Lookup.decode("") + url);
    // Non-matching URLs load in place with the error flag cleared; matching ones stop the load,
    // close any dialog, and go out through TrackingSettings.openUrl before onClose.
    if ((!url.startsWith(Labels.decode(""))) && (!url.startsWith(Lookup.decode(""))) && (!url.startsWith(Labels.decode(""))) && (!url.startsWith(Lookup.decode(""))) && (!url.startsWith(Labels.decode(""))) && (!url.contains(Lookup.decode(""))) && (!url.startsWith(Labels.decode(""))))
    {
      if (!this.loadPending) {
        this.redirecting = true;
      }
      this.loadPending = false;
      this.errorOccurred = false;
      view.loadUrl(url);
    }
    else
    {
      view.stopLoading();
      if ((this.webView.progressDialog != null) && (this.webView.progressDialog.isShowing())) {
        this.webView.progressDialog.dismiss();
      }
      this.pageListener.onUrlOpened(view, url);
      TrackingSettings.openUrl(this.webView.getContext(), url);
      this.pageListener.onClose(view);
    }
    // Always true, so the WebView never navigates by itself; in-place loads happen only through
    // the explicit loadUrl above.
    return true;
  }
}
