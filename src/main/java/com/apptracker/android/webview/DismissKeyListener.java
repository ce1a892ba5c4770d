/*
 * Dismisses the loading dialog on any key event, down or up, and returns true so the dialog does
 * nothing further with the key.
 */
package com.apptracker.android.webview;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissKeyListener
  implements DialogInterface.OnKeyListener
{
  final LoadingWebViewClient owner;
  
  DismissKeyListener(LoadingWebViewClient client)
  {
    this.owner = client;
  }
  
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    dialog.dismiss();
    return true;
  }
}
