/*
 * Represents one screen stored with ORMLite: its string identifier, type, title and description
 * text keys, two background type/value pairs (one for the screen, one for its description), and an
 * optional reference to description text options. Title and description keys are resolved into
 * localized TextTable objects through the database helper. The text options reference is fetched
 * again by id on each read. The constructor fills the screen-level values, and the description
 * background pair and text options are attached afterwards through their setters.
 */
package minecraft.girl.skins.maps.db.tables.screens;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.items.TextTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;

public class ScreenTable {
    /**
     * Database-generated numeric key returned by getId, separate from the string idScreen column.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    public static final String NAME_FIELD_ID="idScreen";
    @DatabaseField(columnName = NAME_FIELD_ID,dataType = DataType.STRING)
    private String idScreen;
    public static final String NAME_FIELD_TEXT_DESCRIPTION="textDescription";
    /**
     * Foreign reference for which ORMLite loads only the referenced id, so getTextDescription
     * looks the full row up again.
     */
    @DatabaseField(columnName = NAME_FIELD_TEXT_DESCRIPTION,foreign = true)
    private TextOptionsTable textDescription;
    public static final String NAME_FIELD_TYPE="type";
    @DatabaseField(columnName = NAME_FIELD_TYPE,dataType = DataType.STRING)
    private String type;
    public static final String NAME_FIELD_BACKGROUND_TYPE_DESCRIPTION="background_type_DESCRIPTION";
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE_DESCRIPTION,dataType = DataType.STRING)
    private String typeBgDescription;
    public static final String NAME_FIELD_BACKGROUND_VALUE_DESCRIPTION="background_value_DESCRIPTION";
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE_DESCRIPTION,dataType = DataType.STRING)
    private String valueBgDescription;

    public static final String NAME_FIELD_BACKGROUND_TYPE="background_type";
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE,dataType = DataType.STRING)
    private String typeBg;
    public static final String NAME_FIELD_BACKGROUND_VALUE="background_value";
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE,dataType = DataType.STRING)
    private String valueBg;
    public static final String NAME_FIELD_TITLE="title";
    @DatabaseField(columnName = NAME_FIELD_TITLE,dataType = DataType.STRING)
    private String title;
    public static final String NAME_FIELD_DESCRIPTION="description";
    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION,dataType = DataType.STRING)
    private String description;
    /**
     * Uses the same fallback as getTitle (the default locale's language, then the default text,
     * then a TextTable wrapping the key). Here, though, a SQLException from either lookup
     * propagates to the caller instead of being printed.
     */
    public TextTable getDescription() throws SQLException {
        TextTable text=DatabaseHelperFactory.getHelper().getText().getTextByLanguage(description, Locale.getDefault().getLanguage());
        if(text==null){
            text = DatabaseHelperFactory.getHelper().getText().getDefaultText(description);
            if(text==null){
                text = new TextTable("",false,"", description);
            }
        }
        return text;
    }

    /**
     * Used by ORMLite when it creates instances from rows.
     */
    public ScreenTable(){
    }

    public ScreenTable(String idScreen, String type, String title, String description, String typeBg, String valueBg) {
        this.idScreen=idScreen;
        this.type = type;
        this.typeBg =typeBg;
        this.valueBg =valueBg;
        this.title=title;
        this.description=description;
    }

    public int getId() {
        return Id;
    }

    public String getScreenId() {
        return idScreen;
    }
    /**
     * Returns null when no text options are linked; otherwise fetches the current row by the
     * stored id through the helper.
     */
    public TextOptionsTable getTextDescription() throws SQLException {
        if(textDescription==null){
            return null;
        }
        return DatabaseHelperFactory.getHelper().getTextOptions().getTextOptions(this.textDescription.getID());
    }
    /**
     * Resolves the title key; with a French default locale, for example, it first asks for "fr".
     * Errors are printed and the next fallback is tried, so a non-null TextTable is always
     * returned.
     */
    public TextTable getTitle() {
        TextTable table = null;
        try {
            table= DatabaseHelperFactory.getHelper().getText().getTextByLanguage(title, Locale.getDefault().getLanguage());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (table==null) {
            try {
                table = DatabaseHelperFactory.getHelper().getText().getDefaultText(title);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if(table==null){
                table = new TextTable("",false,"", title);
            }
        }
        return table;
    }
    public String getType() {
        return type;
    }
    public String getTypeBg() {
        return typeBg;
    }

    public String getTypeBgDescription() {
        return typeBgDescription;
    }

    public String getValueBg() {
        return valueBg;
    }

    public String getValueBgDescription() {
        return valueBgDescription;
    }

    /**
     * Sets the description's background type and value together; in this class no other code
     * assigns these two columns.
     */
    public void setTextBgDescription(String typeBg, String valueBg) {
        this.typeBgDescription = typeBg;
        this.valueBgDescription = valueBg;
    }

    public void setTextDescription(TextOptionsTable textDescription) {
        this.textDescription = textDescription;
    }
    public void setType(String type) {
        this.type = type;
    }
}
