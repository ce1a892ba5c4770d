/*
 * List click handler for RssFragment: the tapped row's adapter item is cast to AdInfo and its link
 * goes to an ACTION_VIEW intent started through the fragment.
 */
package minecraft.girl.skins.maps.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import minecraft.girl.skins.maps.offers.info.AdInfo;

/**
 * Opens the tapped feed item's link.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final RssFragment fragment;

    ItemClickListener(RssFragment rssFragment) {
        this.fragment = rssFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // getItemAtPosition reads the list's adapter, so every item in it must be an AdInfo or
        // this cast throws.
        AdInfo item = (AdInfo) parent.getItemAtPosition(position);
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
    }
}
