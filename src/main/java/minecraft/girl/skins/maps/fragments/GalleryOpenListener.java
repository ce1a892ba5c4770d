/*
 * Click handler that, when the host page fragment has a listener, reports the content table's text
 * as the first argument of onDetailsChanged, followed by true and two empty strings.
 */
package minecraft.girl.skins.maps.fragments;

import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.ContentTable;

class GalleryOpenListener implements View.OnClickListener {
	final PageFragment host;
	final ContentTable table;

	GalleryOpenListener(PageFragment host, ContentTable table) {
		this.host = host;
		this.table = table;
	}

	@Override
	public void onClick(View view) {
		if (host.listener != null) {
			host.listener.onDetailsChanged(table.getValue().getText(), true, "", "");
		}
	}
}
