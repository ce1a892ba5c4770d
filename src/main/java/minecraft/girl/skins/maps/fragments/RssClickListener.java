/*
 * Click handler that, when the host page fragment has a listener, reports the content table's text
 * as the fourth argument of onDetailsChanged, after an empty string, true and "rss".
 */
package minecraft.girl.skins.maps.fragments;

import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.ContentTable;

class RssClickListener implements View.OnClickListener {
    final PageFragment host;
    final ContentTable table;

    RssClickListener(PageFragment host, ContentTable table) {
        this.host = host;
        this.table = table;
    }

    @Override
    public void onClick(View view) {
        if (host.listener != null) {
            host.listener.onDetailsChanged("", true, "rss", table.getValue().getText());
        }
    }
}
