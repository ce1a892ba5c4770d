/*
 * Maps a sound entry: a string identifier, a value and a title key. getTitle turns the key into a
 * TextTable through the database helper, falling back from the device language to the default text
 * and finally to the key itself.
 */
package minecraft.girl.skins.maps.db.tables.items;

import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;

public class SoundTable {
    public static final String NAME_FIELD_ID = "idSound";
    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_TITLE = "title";

    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * No dataType is given on these columns, so ORMLite derives string columns from the field
     * types.
     */
    @DatabaseField(columnName = "idSound")
    private String idSound;

    @DatabaseField(columnName = "value")
    private String value;

    @DatabaseField(columnName = "title")
    private String title;

    public SoundTable() {
    }

    /**
     * title is a text key that getTitle resolves, not text shown directly.
     */
    public SoundTable(String idSound, String value, String title) {
        this.idSound = idSound;
        this.value = value;
        this.title = title;
    }

    public String getSoundId() {
        return idSound;
    }

    /**
     * SQLExceptions from either lookup are printed and treated as no match; for example, title
     * "intro" with no stored rows returns a TextTable whose text is "intro".
     */
    public TextTable getTitle() {
        TextTable table = null;
        try {
            table = DatabaseHelperFactory.getHelper().getText().getTextByLanguage(this.title, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (table == null) {
            try {
                table = DatabaseHelperFactory.getHelper().getText().getDefaultText(this.title);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            if (table == null) {
                table = new TextTable("", false, "", this.title);
            }
        }

        return table;
    }

    public String getValue() {
        return value;
    }

    public void setSoundId(String id) {
        this.idSound = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
