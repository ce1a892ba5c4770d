package minecraft.girl.skins.maps.fragments;

import android.content.DialogInterface;

import minecraft.girl.skins.maps.catalog.AppwallLauncher;

/**
 * Positive button of the not-enough-coins dialog; it opens the app wall.
 */
class BuyCoinsClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final TabFragment fragment;

    BuyCoinsClickListener(TabFragment tabFragment)
    {
        fragment = tabFragment;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        AppwallLauncher.showAppwall(fragment.g());
    }
}
