/*
 * Stores a text style row (text key, font, colour, size) with ORMLite and exposes the column names
 * as constants for queries. The text key is resolved into a localized TextTable through the
 * database helper, using a language match, then a default entry, then a placeholder.
 */
package minecraft.girl.skins.maps.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.items.TextTable;

public class TextOptionsTable {
    public static final String NAME_FIELD_ID="id";

    public static final String NAME_FIELD_NULL="null";

    /**
     * The column is named "id" explicitly and getID returns it; the value stays 0 until the row
     * has been inserted.
     */
    @DatabaseField(columnName = NAME_FIELD_ID,generatedId = true)
    private int Id;
    public static final String NAME_FIELD_TEXT="text";
    @DatabaseField(columnName = NAME_FIELD_TEXT,dataType = DataType.STRING)
    private String text;
    public static final String NAME_FIELD_FONT="font";
    @DatabaseField(columnName = NAME_FIELD_FONT,dataType = DataType.STRING)
    private String font;
    public static final String NAME_FIELD_COLOR="color";
    @DatabaseField(columnName = NAME_FIELD_COLOR,dataType = DataType.STRING)
    private String color;
    public static final String NAME_FIELD_SIZE="size";
    @DatabaseField(columnName = NAME_FIELD_SIZE,dataType = DataType.INTEGER)
    private int size;

    public TextOptionsTable(){super();}


    public TextOptionsTable(String text, String font, String color, int size) {
        super();
        this.text = text;
        this.font = font;
        this.color = color;
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }
    public int getID() {
        return Id;
    }

    public int getSize() {
        return size;
    }

    /**
     * Tries the default locale's language first, then the key's default text, and finally wraps
     * the key in a new TextTable. Lookup errors are printed and skipped, so callers always get a
     * non-null result.
     */
    public TextTable getText(){
        TextTable table = null;
        try {
            table= DatabaseHelperFactory.getHelper().getText().getTextByLanguage(text, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (table==null) {
            try {
                table = DatabaseHelperFactory.getHelper().getText().getDefaultText(text);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if(table==null){
                table = new TextTable("",false,"", text);
            }
        }
        return table;
    }
}
