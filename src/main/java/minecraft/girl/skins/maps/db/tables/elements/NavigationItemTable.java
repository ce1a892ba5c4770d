/*
 * Maps one navigation entry: a link from a NavigationTable row to a screen name, with an optional
 * title, position, colour and image. The constructor fills only navigation and screen; the display
 * attributes are filled through setters before the row is saved. getTitle returns a freshly loaded
 * TextOptionsTable rather than the stored reference.
 */
package minecraft.girl.skins.maps.db.tables.elements;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;

import minecraft.girl.skins.maps.db.factory.DatabaseHelperFactory;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.db.tables.screens.NavigationTable;

public class NavigationItemTable {
    /**
     * These are column names for building queries; NAME_FIELD_ID is the navigation foreign key
     * column, not the generated id.
     */
    public static final String NAME_FIELD_ID = "navigation";
    public static final String NAME_FIELD_SCREEN = "screen";
    public static final String NAME_FIELD_TITLE = "title";

    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * ORMLite stores only the id of the referenced navigation row here, and a read fills in only
     * that id on the object.
     */
    @DatabaseField(columnName = "navigation", foreign = true)
    private NavigationTable navigation;

    @DatabaseField(columnName = "screen", dataType = DataType.STRING)
    private String screen;

    /**
     * Only the title row's id is written, so the TextOptionsTable should already be saved before
     * this row is.
     */
    @DatabaseField(columnName = "title", foreign = true)
    private TextOptionsTable title;

    @DatabaseField(columnName = "position", dataType = DataType.STRING)
    private String position;

    @DatabaseField(columnName = "color", dataType = DataType.STRING)
    private String color;

    @DatabaseField(columnName = "image", dataType = DataType.STRING)
    private String image;

    public NavigationItemTable() {
    }

    public NavigationItemTable(NavigationTable navigation, String screen) {
        this.screen = screen;
        this.navigation = navigation;
    }

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }

    public String getScreen() {
        return screen;
    }

    /**
     * title must be non-null here; its id is used to load the full TextOptionsTable through the
     * helper, because a read leaves only the id filled.
     */
    public TextOptionsTable getTitle() throws SQLException {
        return DatabaseHelperFactory.getHelper().getTextOptions().getTextOptions(title.getID());
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(TextOptionsTable title) {
        this.title = title;
    }
}
