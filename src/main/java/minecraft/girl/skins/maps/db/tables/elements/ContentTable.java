/*
 * Maps one row of styled content to ORMLite columns: a type, a value, and font, colour, size and
 * style attributes. getValue turns the row into a TextTable. For type "text" it treats value as a
 * key and looks up a localized row through the database helper; for any other type it wraps value
 * directly. PageContentTable and TabItemContentTable extend it to attach the row to a screen or a
 * tab item.
 */
package minecraft.girl.skins.maps.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.items.TextTable;

public class ContentTable {
    public static final String NAME_FIELD_TYPE = "type";
    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_COLOR = "color";
    public static final String NAME_FIELD_SIZE = "size";
    public static final String NAME_FIELD_FONT = "font";

    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = "type", dataType = DataType.STRING)
    private String type;

    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;

    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;

    @DatabaseField(columnName = "size", dataType = DataType.INTEGER)
    private int size;

    @DatabaseField(columnName = "font", dataType = DataType.STRING)
    private String font;

    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    public ContentTable() {
    }

    /**
     * Arguments come in the order type, value, font, color, size, style, while the fields declare
     * color before font, so callers must pass font before color.
     */
    public ContentTable(String type, String value, String font, String color, int size, String style) {
        this.type = type;
        this.value = value;
        this.color = color;
        this.size = size;
        this.font = font;
        this.style = style;
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    public int getId() {
        return this.Id;
    }

    public int getSize() {
        return size;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public TextTable getValue() {
        TextTable table = null;

        // Only the type "text" triggers a lookup; any other type, for example "image" with value
        // "logo.png", yields a TextTable whose text is "logo.png".
        if (type.equals("text")) {
            try {
                // The first attempt looks for the row for value in the device's current language;
                // an SQLException is printed and treated as no match.
                table = DatabaseHelperFactory.getHelper().getText().getTextByLanguage(value, Locale.getDefault().getLanguage());
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // The second attempt uses the default row; if that also fails, the key itself becomes
            // the text, so value "greeting" with no stored rows returns text "greeting".
            if (table == null) {
                try {
                    table = DatabaseHelperFactory.getHelper().getText().getDefaultText(value);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                if (table == null) {
                    table = new TextTable("", false, "", value);
                }
            }
        } else {
            table = new TextTable("", false, "", value);
        }

        return table;
    }
}
