/*
 * Maps a tab item row that hangs either from a screen or from a parent tab item, forming a tree.
 * The two constructors pick the parent: one passes the screen to Simple together with the key, the
 * other passes null there and sets the parent item instead. Text-bearing fields hold references or
 * keys, and the getters resolve them through DatabaseHelperFactory. Title and description reload
 * TextOptionsTable rows by id, name runs a language-then-default text lookup, and getTabItems
 * fetches child items by this row's id.
 */
package minecraft.girl.skins.maps.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.items.TextTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;
import minecraft.girl.skins.maps.db.tables.simples.Simple;

public class TabItemTable extends Simple {
    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_NAME = "name";
    public static final String NAME_FIELD_DESCRIPTION = "description";
    public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";
    public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";
    public static final String NAME_FIELD_VALUE = "value";
    /**
     * Despite its name, this constant is the "idTabItem" column, the string identifier, not the
     * title column.
     */
    public static final String NAME_FIELD_TITLE_ID = "idTabItem";
    public static final String NAME_FIELD_ICON = "icon";
    public static final String NAME_FIELD_TAB_ITEM = "tab_item";

    /**
     * This string identifier is stored alongside the inherited id; getTabItems uses getId, not
     * this value.
     */
    @DatabaseField(columnName = "idTabItem", dataType = DataType.STRING)
    private String idTabItem;

    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;

    /**
     * Holds a text key, not display text; getName resolves it.
     */
    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = "icon", dataType = DataType.STRING)
    private String icon;

    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    /**
     * No dataType is given, so ORMLite infers an integer column from the field type; setFree sets
     * it to 0.
     */
    @DatabaseField(columnName = "price")
    private int price;

    /**
     * Foreign references store only the referenced row's id, so the TextOptionsTable should
     * already be saved before this row is.
     */
    @DatabaseField(columnName = "title", foreign = true)
    private TextOptionsTable title;

    /**
     * Parent item for nested entries; it stays null for items created with the screen constructor.
     */
    @DatabaseField(columnName = "tab_item", foreign = true)
    private TabItemTable tabItem;

    @DatabaseField(columnName = "description", foreign = true)
    private TextOptionsTable description;

    @DatabaseField(columnName = "background_type", dataType = DataType.STRING)
    private String typeBg;

    @DatabaseField(columnName = "background_value", dataType = DataType.STRING)
    private String valueBg;

    public TabItemTable() {
    }

    /**
     * Child constructor: the screen slot passed to Simple is null and the parent item is set;
     * title, description and background stay null until their setters run.
     */
    public TabItemTable(TabItemTable tabItem, String idTabItem, String key, String name, String value, String icon, String style, int price) {
        super(null, key);

        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
        this.tabItem = tabItem;
        this.price = price;
    }

    public TabItemTable(ScreenTable table, String idTabItem, String key, String name, String value, String icon, String style, int price) {
        super(table, key);

        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
        this.price = price;
    }

    public TextOptionsTable getDescription() throws SQLException {
        return description == null ? null : DatabaseHelperFactory.getHelper().getTextOptions().getTextOptions(description.getID());
    }

    public String getIcon() {
        return icon;
    }

    public String getIdTabItem() {
        return idTabItem;
    }

    /**
     * Resolution order is the row for the device language, then the default row, then a TextTable
     * whose text is the key itself; SQL errors are printed and count as no match.
     */
    public TextTable getName() {
        TextTable table = null;

        try {
            table = DatabaseHelperFactory.getHelper().getText().getTextByLanguage(this.name, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (table == null) {
            try {
                table = DatabaseHelperFactory.getHelper().getText().getDefaultText(this.name);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            if (table == null) {
                table = new TextTable("", false, "", this.name);
            }
        }

        return table;
    }

    public int getPrice() {
        return price;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Children are found by passing this row's inherited id to the tab item helper's
     * getItemsFromTab.
     */
    public List<TabItemTable> getTabItems() throws SQLException {
        return DatabaseHelperFactory.getHelper().getTabItem().getItemsFromTab(getId());
    }

    public TextOptionsTable getTitle() throws SQLException {
        return title == null ? null : DatabaseHelperFactory.getHelper().getTextOptions().getTextOptions(title.getID());
    }

    public String getTypeBg() {
        return typeBg;
    }

    public String getValue() {
        return value;
    }

    public String getValueBg() {
        return valueBg;
    }

    /**
     * The background type and value are always set together as a pair.
     */
    public void setBg(String type, String value) {
        this.typeBg = type;
        this.valueBg = value;
    }

    public void setDescription(TextOptionsTable description) {
        this.description = description;
    }

    public void setFree() {
        this.price = 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(TextOptionsTable title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
