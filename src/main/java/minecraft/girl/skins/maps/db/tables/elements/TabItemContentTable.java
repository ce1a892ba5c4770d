/*
 * Content row owned by a tab item: it adds the "tab" foreign key column to the columns and value
 * lookup inherited from ContentTable.
 */
package minecraft.girl.skins.maps.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

public class TabItemContentTable extends ContentTable {
    public static final String NAME_FIELD_ID_TAB = "tab";

    @DatabaseField(columnName = "tab", foreign = true)
    private TabItemTable tabItem;

    public TabItemContentTable() {
    }

    public TabItemContentTable(TabItemTable tabItem, String type, String value, String font, String color, int size, String style) {
        super(type, value, font, color, size, style);
        this.tabItem = tabItem;
    }
}
