/*
 * Maps one database row through ORMLite annotations: a generated integer key, a foreign reference
 * to a ScreenTable row kept in the "screen" column, and a free-form string type.
 */
package minecraft.girl.skins.maps.db.tables.simples;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;

public class Simple {
    public static final String NAME_FIELD_ID = "screen";
    public static final String NAME_FIELD_TYPE = "type";

    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * With foreign = true only the referenced row's id is stored in this column; the other
     * ScreenTable fields stay unset when read.
     */
    @DatabaseField(columnName = NAME_FIELD_ID, foreign = true)
    private ScreenTable screen;

    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;

    /**
     * ORMLite builds objects with this no-argument constructor when it reads rows.
     */
    public Simple(){
        /*EMPTY*/
    }

    public Simple(ScreenTable screen, String type) {
        this.screen = screen;
        this.type = type;
    }

    public int getId() {
        return Id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
