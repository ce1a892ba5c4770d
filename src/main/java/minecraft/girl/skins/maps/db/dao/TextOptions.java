/*
 * ORMLite DAO over TextOptionsTable rows with Integer keys, returning all option sets or one set
 * chosen by its id column.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.options.TextOptionsTable;

public class TextOptions extends BaseDaoImpl<TextOptionsTable, Integer> {

    public TextOptions(ConnectionSource connectionSource,
                       Class<TextOptionsTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TextOptionsTable> getAllTextOptions() throws SQLException {
        return queryForAll();
    }

    /**
     * Matches the id column with LIKE, so 4 finds id 4 but not 14; returns the first row found, or
     * null when that id is absent.
     */
    public TextOptionsTable getTextOptions(int id) throws SQLException {
        QueryBuilder<TextOptionsTable, Integer> qb = queryBuilder();
        qb.where().like("id", id);
        return queryForFirst(qb.prepare());
    }

}
