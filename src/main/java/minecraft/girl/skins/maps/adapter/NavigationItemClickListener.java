/*
 * Forwards a click on a navigation row to the adapter's StateListener, passing the row item's
 * target screen and false as the second argument.
 */
package minecraft.girl.skins.maps.adapter;

import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.NavigationItemTable;

class NavigationItemClickListener implements View.OnClickListener {
    final NavigationAdapter adapter;
    final NavigationItemTable item;

    NavigationItemClickListener(final NavigationAdapter navigationAdapter, final NavigationItemTable navigationItem) {
        adapter = navigationAdapter;
        item = navigationItem;
    }

    @Override
    public void onClick(final View view) {
        adapter.listener.onStateChanged(item.getScreen(), false);
    }
}
