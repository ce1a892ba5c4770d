/*
 * ORMLite DAO over GlobalOptionsTable rows with Integer keys; its only extra method loads the
 * whole table for callers to read the options.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.options.GlobalOptionsTable;

public class GlobalOptions extends BaseDaoImpl<GlobalOptionsTable, Integer> {

    public GlobalOptions(ConnectionSource connectionSource,
                         Class<GlobalOptionsTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Delegates to queryForAll, so an empty table yields an empty list rather than null.
     */
    public List<GlobalOptionsTable> getAllGlobalOptions() throws SQLException {
        return queryForAll();
    }

}
