package minecraft.girl.skins.maps.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import minecraft.girl.skins.maps.db.dao.ButtonStyle;
import minecraft.girl.skins.maps.db.dao.GlobalOptions;
import minecraft.girl.skins.maps.db.dao.Image;
import minecraft.girl.skins.maps.db.dao.Navigation;
import minecraft.girl.skins.maps.db.dao.NavigationItem;
import minecraft.girl.skins.maps.db.dao.PageContent;
import minecraft.girl.skins.maps.db.dao.Screen;
import minecraft.girl.skins.maps.db.dao.Sound;
import minecraft.girl.skins.maps.db.dao.TabContent;
import minecraft.girl.skins.maps.db.dao.TabItem;
import minecraft.girl.skins.maps.db.dao.Text;
import minecraft.girl.skins.maps.db.dao.TextOptions;
import minecraft.girl.skins.maps.db.dao.Video;
import minecraft.girl.skins.maps.db.tables.elements.NavigationItemTable;
import minecraft.girl.skins.maps.db.tables.elements.PageContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemContentTable;
import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;
import minecraft.girl.skins.maps.db.tables.items.ImageTable;
import minecraft.girl.skins.maps.db.tables.items.SoundTable;
import minecraft.girl.skins.maps.db.tables.items.TextTable;
import minecraft.girl.skins.maps.db.tables.items.VideoTable;
import minecraft.girl.skins.maps.db.tables.options.ButtonStyleTable;
import minecraft.girl.skins.maps.db.tables.options.GlobalOptionsTable;
import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;
import minecraft.girl.skins.maps.db.tables.screens.NavigationTable;
import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;

/**
 * Owns the SQLite file and one ORMLite DAO for each of the thirteen content tables. Each DAO is
 * built the first time its getter is called and reused until close().
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DBHelper.class.getSimpleName();

    private static final String DATABASE_NAME = "database.db";
    /**
     * Raising this number makes the platform call onUpgrade on existing installs, which drops
     * every table and rebuilds it empty.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Cached DAOs. Each stays null until its getter first runs, and close() resets it to null.
     */
    private TabItem tabItem = null;
    private TabContent tabContent;
    private PageContent pageContent = null;
    private GlobalOptions globalOptions;
    private Navigation navigation;
    private NavigationItem navigationItem;
    private Screen screen;
    private Sound sound;
    private TextOptions textOptions;
    private Video video;
    private Image image;
    private ButtonStyle buttonStyle;
    private Text text;

    /**
     * Constructor of the class
     *
     * @param context :The context used to open the database.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Deletes every row from every table but keeps the tables. A table added to onCreate must also
     * be added here, or its rows survive a clear. If one call fails, the tables cleared before it
     * stay empty, and the SQLException is rethrown unchecked.
     */
    public void clear() {
        try {
            TableUtils.clearTable(connectionSource, SoundTable.class);
            TableUtils.clearTable(connectionSource, VideoTable.class);
            TableUtils.clearTable(connectionSource, PageContentTable.class);
            TableUtils.clearTable(connectionSource, NavigationTable.class);
            TableUtils.clearTable(connectionSource, NavigationItemTable.class);
            TableUtils.clearTable(connectionSource, ScreenTable.class);
            TableUtils.clearTable(connectionSource, TextOptionsTable.class);
            TableUtils.clearTable(connectionSource, GlobalOptionsTable.class);
            TableUtils.clearTable(connectionSource, TabItemTable.class);
            TableUtils.clearTable(connectionSource, TabItemContentTable.class);
            TableUtils.clearTable(connectionSource, ImageTable.class);
            TableUtils.clearTable(connectionSource, ButtonStyleTable.class);
            TableUtils.clearTable(connectionSource, TextTable.class);
        } catch (SQLException e) {
            Log.e(TAG, "error creating DB " + DATABASE_NAME);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        // The cached DAOs are bound to the connection source being closed, so they are dropped.
        // The next getter call then builds a new DAO instead of returning one tied to the closed
        // source.
        super.close();
        tabItem = null;
        tabContent = null;
        pageContent = null;
        globalOptions = null;
        navigation = null;
        navigationItem = null;
        screen = null;
        sound = null;
        textOptions = null;
        video = null;
        image = null;
        buttonStyle = null;
        text = null;
    }

    /**
     * Getter of the button style DAO, created on first use
     *
     * @return The button style DAO.
     * @throws SQLException
     */
    public ButtonStyle getButtonStyle() throws SQLException {
        // Built once and reused until close() resets the field. The other getters below follow the
        // same pattern.
        if (buttonStyle == null) {
            buttonStyle = new ButtonStyle(getConnectionSource(), ButtonStyleTable.class);
        }
        return buttonStyle;
    }

    /**
     * Getter of the global options DAO, created on first use
     *
     * @return The global options DAO.
     * @throws SQLException
     */
    public GlobalOptions getGlobalOptions() throws SQLException {
        if (globalOptions == null) {
            globalOptions = new GlobalOptions(getConnectionSource(), GlobalOptionsTable.class);
        }
        return globalOptions;
    }

    /**
     * Getter of the image DAO, created on first use
     *
     * @return The image DAO.
     * @throws SQLException
     */
    public Image getImage() throws SQLException {
        if (image == null) {
            image = new Image(getConnectionSource(), ImageTable.class);
        }
        return image;
    }

    /**
     * Getter of the navigation DAO, created on first use
     *
     * @return The navigation DAO.
     * @throws SQLException
     */
    public Navigation getNavigation() throws SQLException {
        if (navigation == null) {
            navigation = new Navigation(getConnectionSource(), NavigationTable.class);
        }
        return navigation;
    }

    /**
     * Getter of the navigation item DAO, created on first use
     *
     * @return The navigation item DAO.
     * @throws SQLException
     */
    public NavigationItem getNavigationItem() throws SQLException {
        if (navigationItem == null) {
            navigationItem = new NavigationItem(getConnectionSource(), NavigationItemTable.class);
        }
        return navigationItem;
    }

    /**
     * Getter of the page content DAO, created on first use
     *
     * @return The page content DAO.
     * @throws SQLException
     */
    public PageContent getPageContent() throws SQLException {
        // This DAO is cached in the field named pageContent.
        if (pageContent == null) {
            pageContent = new PageContent(getConnectionSource(), PageContentTable.class);
        }
        return pageContent;
    }

    /**
     * Getter of the screen DAO, created on first use
     *
     * @return The screen DAO.
     * @throws SQLException
     */
    public Screen getScreen() throws SQLException {
        if (screen == null) {
            screen = new Screen(getConnectionSource(), ScreenTable.class);
        }
        return screen;
    }

    /**
     * Getter of the sound DAO, created on first use
     *
     * @return The sound DAO.
     * @throws SQLException
     */
    public Sound getSound() throws SQLException {
        if (sound == null) {
            sound = new Sound(getConnectionSource(), SoundTable.class);
        }
        return sound;
    }

    /**
     * Getter of the tab content DAO, created on first use
     *
     * @return The tab content DAO.
     * @throws SQLException
     */
    public TabContent getTabContents() throws SQLException {
        if (tabContent == null) {
            // The DAO for TabItemContentTable is cached in tabContent.
            tabContent = new TabContent(getConnectionSource(), TabItemContentTable.class);
        }
        return tabContent;
    }

    /**
     * Getter of the tab item DAO, created on first use
     *
     * @return The tab item DAO.
     * @throws SQLException
     */
    public TabItem getTabItem() throws SQLException {
        if (tabItem == null) {
            tabItem = new TabItem(getConnectionSource(), TabItemTable.class);
        }
        return tabItem;
    }

    /**
     * Getter of the text DAO, created on first use
     *
     * @return The text DAO.
     * @throws SQLException
     */
    public Text getText() throws SQLException {
        if (text == null) {
            text = new Text(getConnectionSource(), TextTable.class);
        }
        return text;
    }

    /**
     * Getter of the text options DAO, created on first use
     *
     * @return The text options DAO.
     * @throws SQLException
     */
    public TextOptions getTextOptions() throws SQLException {
        if (textOptions == null) {
            textOptions = new TextOptions(getConnectionSource(), TextOptionsTable.class);
        }
        return textOptions;
    }

    /**
     * Getter of the video DAO, created on first use
     *
     * @return The video DAO.
     * @throws SQLException
     */
    public Video getVideo() throws SQLException {
        if (video == null) {
            video = new Video(getConnectionSource(), VideoTable.class);
        }
        return video;
    }

    /**
     * Runs when the database file does not exist yet, and again from onUpgrade. A table class
     * added here also needs matching clearTable and dropTable lines. Any SQLException is rethrown
     * unchecked, so opening the database fails rather than continuing with a partial schema.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

        try {
            TableUtils.createTable(connectionSource, SoundTable.class);
            TableUtils.createTable(connectionSource, VideoTable.class);
            TableUtils.createTable(connectionSource, PageContentTable.class);
            TableUtils.createTable(connectionSource, NavigationTable.class);
            TableUtils.createTable(connectionSource, NavigationItemTable.class);
            TableUtils.createTable(connectionSource, ScreenTable.class);
            TableUtils.createTable(connectionSource, TextOptionsTable.class);
            TableUtils.createTable(connectionSource, GlobalOptionsTable.class);
            TableUtils.createTable(connectionSource, TabItemTable.class);
            TableUtils.createTable(connectionSource, TabItemContentTable.class);
            TableUtils.createTable(connectionSource, ImageTable.class);
            TableUtils.createTable(connectionSource, ButtonStyleTable.class);
            TableUtils.createTable(connectionSource, TextTable.class);
        } catch (SQLException e) {
            Log.e(TAG, "error creating DB " + DATABASE_NAME);
            throw new RuntimeException(e);
        }
    }

    /**
     * Both version numbers are ignored. Every upgrade drops all tables and recreates them empty,
     * so all stored rows are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int
            oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a table that is missing from the old schema does
            // not stop the rest of the drops.
            TableUtils.dropTable(connectionSource, TabItemTable.class, true);
            TableUtils.dropTable(connectionSource, PageContentTable.class, true);
            TableUtils.dropTable(connectionSource, NavigationTable.class, true);
            TableUtils.dropTable(connectionSource, NavigationItemTable.class, true);
            TableUtils.dropTable(connectionSource, ScreenTable.class, true);
            TableUtils.dropTable(connectionSource, SoundTable.class, true);
            TableUtils.dropTable(connectionSource, TabItemContentTable.class, true);
            TableUtils.dropTable(connectionSource, TextOptionsTable.class, true);
            TableUtils.dropTable(connectionSource, VideoTable.class, true);
            TableUtils.dropTable(connectionSource, GlobalOptionsTable.class, true);
            TableUtils.dropTable(connectionSource, ImageTable.class, true);
            TableUtils.dropTable(connectionSource, ButtonStyleTable.class, true);
            TableUtils.dropTable(connectionSource, TextTable.class, true);

            // Recreates the schema through the same path a fresh install uses, so create order
            // stays in one place.
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "error upgrading db " + DATABASE_NAME + "from ver " + oldVersion);
            throw new RuntimeException(e);
        }
    }
}
