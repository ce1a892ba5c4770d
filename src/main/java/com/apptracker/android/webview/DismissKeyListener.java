package com.apptracker.android.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissKeyListener
  implements DialogInterface.OnKeyListener
{
  final LoadingWebViewClient owner;
  
  DismissKeyListener(LoadingWebViewClient paramLoadingWebViewClient)
  {
    this.owner = paramLoadingWebViewClient;
  }
  
  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    paramDialogInterface.dismiss();
    return true;
  }
}
