/*
 * Content row owned by a screen: it adds a screen foreign key column, named "screen", to the
 * columns and value lookup inherited from ContentTable.
 */
package minecraft.girl.skins.maps.db.tables.elements;

import com.j256.ormlite.field.DatabaseField;

import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;

public class PageContentTable extends ContentTable {
    public static final String NAME_FIELD_ID = "screen";

    @DatabaseField(columnName = "screen", foreign = true)
    private ScreenTable screen;

    public PageContentTable() {
    }

    public PageContentTable(ScreenTable screen, String type, String value, String font, String color, int size, String style) {
        super(type, value, font, color, size, style);
        this.screen = screen;
    }

}
