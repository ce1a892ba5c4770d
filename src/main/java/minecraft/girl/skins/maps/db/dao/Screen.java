/*
 * ORMLite DAO over ScreenTable rows with Integer keys, returning all screens or a single screen
 * looked up by its idScreen text.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.screens.ScreenTable;

public class Screen extends BaseDaoImpl<ScreenTable, Integer> {

    public Screen(ConnectionSource connectionSource,
                  Class<ScreenTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<ScreenTable> getAllScreens() throws SQLException {
        return queryForAll();
    }

    /**
     * Uses LIKE on idScreen, so in SQLite the match ignores ASCII case and treats % or _ as
     * wildcards; returns the first match, or null.
     */
    public ScreenTable getScreen(String idScreen) throws SQLException {
        QueryBuilder<ScreenTable, Integer> qb = queryBuilder();
        qb.where().like("idScreen", idScreen);
        return queryForFirst(qb.prepare());
    }

}
