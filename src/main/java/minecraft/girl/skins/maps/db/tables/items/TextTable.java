/*
 * Maps one localized text: a text key, a language, a default flag and the text itself; only the
 * text can be read back.
 */
package minecraft.girl.skins.maps.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class TextTable {

    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = "textID", dataType = DataType.STRING)
    private String textID;

    @DatabaseField(columnName = "default", dataType = DataType.BOOLEAN)
    private boolean isDefault;

    @DatabaseField(columnName = "language", dataType = DataType.STRING)
    private String language;

    @DatabaseField(columnName = "text", dataType = DataType.STRING)
    private String text;

    /**
     * Every string starts empty and the flag false, so a row built this way has no null fields
     * before ORMLite fills it.
     */
    public TextTable() {
        this.textID = "";
        this.isDefault = false;
        this.language = "";
        this.text = "";
    }

    /**
     * The fallback paths in the content, tab item and sound classes pass an empty key and language
     * with the raw key as text.
     */
    public TextTable(String textID, boolean isDefault, String language, String text) {
        this.textID = textID;
        this.isDefault = isDefault;
        this.language = language;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
