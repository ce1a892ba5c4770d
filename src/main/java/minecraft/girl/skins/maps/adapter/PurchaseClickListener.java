/*
 * Click handler for priced rows: keeps the position and TabItemTable captured at bind time, and on
 * click sends that position and the item's price to the adapter listener's purchase.
 */
package minecraft.girl.skins.maps.adapter;

import android.view.View;

import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

class PurchaseClickListener implements View.OnClickListener {

    final int position;
    final TabItemTable table;
    final TabListAdapter adapter;

    PurchaseClickListener(TabListAdapter adapter, int pos, TabItemTable tabItem) {
        this.adapter = adapter;
        position = pos;
        table = tabItem;
    }

    @Override
    public void onClick(View view) {
        // show buy request
        adapter.listener.purchase(position, table.getPrice());
    }

}
