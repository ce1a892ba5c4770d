/*
 * Describes navigation settings as an ORMLite row: whether navigation is enabled, its type, a
 * background given as a type and a value, the default page and a logo. Fields start as false or as
 * empty strings, so a freshly created object reads no nulls before any setter runs.
 */
package minecraft.girl.skins.maps.db.tables.screens;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

public class NavigationTable {

    @DatabaseField(generatedId = true)
    private int Id;
    public final static String NAME_FIELD_ENABLED="enabled";
    @DatabaseField(columnName = NAME_FIELD_ENABLED,dataType = DataType.BOOLEAN)
    private boolean enabled=false;
    public final static String NAME_FIELD_BACKGROUND_TYPE="background_type";
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE,dataType = DataType.STRING)
    private String typeBg="";
    public final static String NAME_FIELD_BACKGROUND_VALUE="background_value";
    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE,dataType = DataType.STRING)
    private String valueBg="";
    public final static String NAME_FIELD_TYPE="type";
    @DatabaseField(columnName = NAME_FIELD_TYPE,dataType = DataType.STRING)
    private String type="";
    public final static String NAME_FIELD_DEFAULT_PAGE="default_page";
    @DatabaseField(columnName = NAME_FIELD_DEFAULT_PAGE,dataType = DataType.STRING)
    private String default_page="";
    public final static String NAME_FIELD_LOGO="logo";
    @DatabaseField(columnName = NAME_FIELD_LOGO,dataType = DataType.STRING)
    private String logo="";

    /**
     * ORMLite needs this constructor to create instances from rows; the loaded column values then
     * replace the field defaults.
     */
    public NavigationTable() {
        super();
    }
    public String getTypeBg() {
        return typeBg;
    }
    public String getValueBg() {
        return valueBg;
    }

    public String getDefault_page() {
        return default_page;
    }
    public String getLogo() {
        return logo;
    }
    public String getType() {
        return type;
    }
    public boolean isEnabled() {
        return enabled;
    }
    /**
     * Writes the default_page field. The setters change only this in-memory object and make no
     * database call themselves.
     */
    public void setDefaultPage(String defaultPage) {
        this.default_page = defaultPage;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public void setType(String type) {
        this.type = type;
    }
    /**
     * Sets the background type only; the matching value is set separately by setValueBg.
     */
    public void setTypeBg(String type) {
        this.typeBg = type;
    }
    public void setValueBg(String value) {
        this.valueBg= value;
    }
}
