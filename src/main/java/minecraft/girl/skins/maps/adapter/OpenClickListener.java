/*
 * Click handler for free rows: keeps the adapter and the row's TabItemTable, and passes the item
 * to the adapter listener's open.
 */
package minecraft.girl.skins.maps.adapter;

import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

class OpenClickListener implements View.OnClickListener {
    final TabItemTable table;
    final TabListAdapter adapter;

    OpenClickListener(TabListAdapter adapter, TabItemTable tabItem) {
        this.adapter = adapter;
        table = tabItem;
    }


    @Override
    public void onClick(View view) {
        // open content
        adapter.listener.open(table);
    }

}
