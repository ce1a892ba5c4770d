/*
 * ORMLite DAO over NavigationItemTable rows with Integer keys, adding one call that loads all
 * navigation items at once.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.elements.NavigationItemTable;

public class NavigationItem extends BaseDaoImpl<NavigationItemTable, Integer> {

    public NavigationItem(ConnectionSource connectionSource,
                          Class<NavigationItemTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Wraps queryForAll, so callers get an empty list, not null, when no items are stored.
     */
    public List<NavigationItemTable> getAllNavigationItems() throws SQLException {
        return queryForAll();
    }

}
