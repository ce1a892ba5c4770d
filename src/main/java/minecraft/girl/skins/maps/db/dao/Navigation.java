/*
 * ORMLite DAO over NavigationTable rows with Integer keys; it adds only a method that returns
 * every navigation row.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.screens.NavigationTable;

public class Navigation extends BaseDaoImpl<NavigationTable, Integer> {

    public Navigation(ConnectionSource connectionSource,
                      Class<NavigationTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Wraps queryForAll; an empty table gives an empty list.
     */
    public List<NavigationTable> getAllNavigations() throws SQLException {
        return queryForAll();
    }


}
