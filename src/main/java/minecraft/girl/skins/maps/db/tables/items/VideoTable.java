/*
 * Maps a video entry: a string identifier, a value, and an optional title and description that
 * reference TextOptionsTable rows. The constructor sets only the identifier and value; title and
 * description come through setters, and the getters reload them from the database by id.
 */
package minecraft.girl.skins.maps.db.tables.items;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;

public class VideoTable {

    /**
     * These are column names for queries; NAME_FIELD_ID is the idVideo string column, not the
     * generated id.
     */
    public static final String NAME_FIELD_DESCRIPTION = "description";
    public static final String NAME_FIELD_ID = "idVideo";
    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_VALUE = "value";

    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = "idVideo", dataType = DataType.STRING)
    private String idVideo;

    @DatabaseField(columnName = "value", dataType = DataType.STRING)
    private String value;

    /**
     * Only the referenced row's id is stored, so the TextOptionsTable should be saved before this
     * row is.
     */
    @DatabaseField(columnName = "title", foreign = true)
    private TextOptionsTable title;

    @DatabaseField(columnName = "description", foreign = true)
    private TextOptionsTable description;

    public VideoTable() {
    }

    /**
     * Leaves title and description null, so both getters return null until the matching setters
     * are called.
     */
    public VideoTable(String idVideo, String value) {
        this.idVideo = idVideo;
        this.value = value;
    }

    /**
     * Reloads the full row by id, since the foreign field holds only the id. Returns null when no
     * description is set.
     */
    public TextOptionsTable getDescription() throws SQLException {
        return description == null ? null : DatabaseHelperFactory.getHelper().getTextOptions().getTextOptions(description.getID());
    }

    /**
     * Same rule as getDescription: null when no title is set.
     */
    public TextOptionsTable getTitle() throws SQLException {
        return title == null ? null : DatabaseHelperFactory.getHelper().getTextOptions().getTextOptions(title.getID());
    }

    public String getValue() {
        return value;
    }

    public String getVideoId() {
        return idVideo;
    }

    public void setDescription(TextOptionsTable description) {
        this.description = description;
    }

    public void setTitle(TextOptionsTable title) {
        this.title = title;
    }
}
