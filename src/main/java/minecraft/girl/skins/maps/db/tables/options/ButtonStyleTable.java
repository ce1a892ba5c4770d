/*
 * Maps one row of button styling data to an ORMLite-persisted object: a text key, font, size,
 * colours, corner radius, icon and position, keyed by a style identifier. Most values are returned
 * as stored. The text key is instead resolved through the database helper into a localized
 * TextTable, falling back to a default entry and finally to a placeholder built from the key.
 */
package minecraft.girl.skins.maps.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.items.TextTable;

public class ButtonStyleTable {
    /**
     * Primary key assigned by the database on insert; the field holds 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = "styleID",dataType = DataType.STRING)
    private String styleID;
    @DatabaseField(columnName = "text",dataType = DataType.STRING)
    private String text;
    @DatabaseField(columnName = "font",dataType = DataType.STRING)
    private String font;
    @DatabaseField(columnName = "size",dataType = DataType.INTEGER)
    private int size;
    @DatabaseField(columnName = "text_color",dataType = DataType.STRING)
    private String text_color;
    @DatabaseField(columnName = "background",dataType = DataType.STRING)
    private String background;
    @DatabaseField(columnName = "radius",dataType = DataType.INTEGER)
    private int radius;
    @DatabaseField(columnName = "icon",dataType = DataType.STRING)
    private String icon;
    @DatabaseField(columnName = "position",dataType = DataType.STRING)
    private String position;

    /**
     * ORMLite builds instances from rows through this no-argument constructor, then fills the
     * annotated fields.
     */
    public ButtonStyleTable(){
    }

    public ButtonStyleTable(String styleID, String text, String font, int size, String text_color, String background, int radius, String icon, String position) {
        this.styleID = styleID;
        this.text = text;
        this.font = font;
        this.size = size;
        this.text_color = text_color;
        this.background = background;
        this.radius = radius;
        this.icon = icon;
        this.position = position;
    }

    public String getBackground() {
        return background;
    }

    public String getFont() {
        return font;
    }

    public String getIcon() {
        return icon;
    }

    public String getPosition() {
        return position;
    }

    public int getRadius() {
        return radius;
    }

    public int getSize() {
        return size;
    }

    public String getStyleID() {
        return styleID;
    }

    /**
     * Resolves the stored text key in three steps: a match for the default locale's language (for
     * example "en"), then the key's default entry, then a new TextTable carrying the raw key. A
     * SQLException at either lookup is printed and treated as no match, so the result is never
     * null.
     */
    public TextTable getText() {
        TextTable table = null;
        try {
            table= DatabaseHelperFactory.getHelper().getText().getTextByLanguage(text,Locale.getDefault().getLanguage());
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

    public String getText_color() {
        return text_color;
    }

}
