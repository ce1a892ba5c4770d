/*
 * ORMLite DAO over TabItemTable rows with Integer keys, offering four reads: every tab item, items
 * by the tab_item column, one tab by its idTabItem text and the tabs of a screen.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.elements.TabItemTable;

public class TabItem extends BaseDaoImpl<TabItemTable, Integer> {

    public TabItem(ConnectionSource connectionSource,
                   Class<TabItemTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TabItemTable> getAllTabItems() throws SQLException {
        return queryForAll();
    }

    /**
     * Filters on the tab_item column, not screen or idTabItem; LIKE on the integer matches the
     * whole value and returns all such rows.
     */
    public List<TabItemTable> getItemsFromTab(int tabId) throws SQLException {
        QueryBuilder<TabItemTable, Integer> qb = queryBuilder();
        qb.where().like("tab_item", tabId);
        return query(qb.prepare());
    }

    /**
     * Takes the text id, unlike the int-based lookups here; LIKE makes the match ASCII
     * case-insensitive in SQLite, and null is returned when nothing matches.
     */
    public TabItemTable getTab(String tabId) throws SQLException {
        QueryBuilder<TabItemTable, Integer> qb = queryBuilder();
        qb.where().like("idTabItem", tabId);
        return queryForFirst(qb.prepare());
    }

    /**
     * Lists every tab item whose screen column equals screenId, or an empty list.
     */
    public List<TabItemTable> getTabsFromScreen(int screenId) throws SQLException {
        QueryBuilder<TabItemTable, Integer> qb = queryBuilder();
        qb.where().like("screen", screenId);
        return query(qb.prepare());
    }

}
