/*
 * Lets a PageFragment row and a TabButtonFragment tab share one click handler: each constructor
 * copies its address into url, and a tap starts a view intent through the stored fragment.
 */
package minecraft.girl.skins.maps.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.ContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

/**
 * Opens the row's or the tab's value as a link with ACTION_VIEW.
 */
class UrlClickListener implements View.OnClickListener {
    final Fragment fragment;
    final String url;

    UrlClickListener(PageFragment pageFragment, ContentTable contentTable) {
        this.fragment = pageFragment;
        // The text is read once here, so later changes to the row do not change the link that
        // opens.
        this.url = contentTable.getValue().getText();
    }

    UrlClickListener(TabButtonFragment tabButtonFragment, TabItemTable tabItemTable) {
        this.fragment = tabButtonFragment;
        this.url = tabItemTable.getValue();
    }

    @Override
    public void onClick(View v) {
        // Uri.parse does not validate the text; which app answers depends on the address's scheme.
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}
