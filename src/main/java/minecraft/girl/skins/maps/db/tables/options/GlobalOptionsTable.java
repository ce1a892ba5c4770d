/*
 * Holds global app options persisted through ORMLite: a splash value and a reference to the text
 * options used for player text, which is read again from the database on each access.
 */
package minecraft.girl.skins.maps.db.tables.options;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;

public class GlobalOptionsTable {
    @DatabaseField(generatedId = true)
    private int Id;
    public static final String NAME_FIELD_PLAYER_TEXT="player_text";
    /**
     * As a foreign field, only the referenced row's id is loaded, and getPlayerText uses that id
     * for a fresh lookup; the reference must be set before getPlayerText is called.
     */
    @DatabaseField(foreign = true,columnName = NAME_FIELD_PLAYER_TEXT)
    private TextOptionsTable playerText;

    public GlobalOptionsTable(){super();}

    public TextOptionsTable getPlayerText() throws SQLException {
        return DatabaseHelperFactory.getHelper().getTextOptions().getTextOptions(this.playerText.getID());
    }
    public void setPlayer_text(TextOptionsTable player_text) {
        this.playerText = player_text;
    }

    public GlobalOptionsTable(String splash){
        super();
        this.splash=splash;
    }

    @DatabaseField(columnName = NAME_FIELD_SPLASH,dataType = DataType.STRING)
    private String splash;

    public static final String NAME_FIELD_SPLASH="splash";
    public String getSplash() {
        return splash;
    }


}
