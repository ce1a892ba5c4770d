/*
 * Dialog button handler that opens the appwall through AppwallLauncher with the context given at
 * construction, whichever button index is reported.
 */
package minecraft.girl.skins.maps.fragments;

import android.content.Context;
import android.content.DialogInterface;

import minecraft.girl.skins.maps.catalog.AppwallLauncher;

public class BuyCoinsClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final Context context;

    public BuyCoinsClickListener(Context ctx)
    {
        context = ctx;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        AppwallLauncher.showAppwall(context);
    }
}
