/*
 * Callbacks through which TabListAdapter rows ask to buy or open an item.
 */
package minecraft.girl.skins.maps.adapter;

import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

public interface TabActionListener {
    void purchase(int position, int price);

    void open(TabItemTable table);
}
