/*
 * Maps an image name attached to either a tab item or a screen through two nullable foreign key
 * columns. Each constructor fills one owner and leaves the other null, and only the name can be
 * read back.
 */
package minecraft.girl.skins.maps.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;

public class ImageTable {
    /**
     * NAME_FIELD_ID names the tab item foreign key column, not the generated id.
     */
    public static final String NAME_FIELD_ID = "TabItem";
    public static final String NAME_FIELD_NAME = "name";
    public static final String NAME_FIELD_SCREEN = "Screen";

    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = "TabItem", foreign = true)
    private TabItemTable tabItem;

    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = "Screen", foreign = true)
    private ScreenTable screen;

    public ImageTable() {
    }

    public ImageTable(TabItemTable tabItem, String name) {
        this.tabItem = tabItem;
        this.name = name;
    }

    public ImageTable(ScreenTable screen, String name) {
        this.screen = screen;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
