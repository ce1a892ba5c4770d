/*
 * ORMLite DAO over ButtonStyleTable rows with Integer keys; besides the inherited CRUD calls, it
 * finds one style by its styleID text.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import minecraft.girl.skins.maps.db.tables.options.ButtonStyleTable;

public class ButtonStyle extends BaseDaoImpl<ButtonStyleTable, Integer> {

    public ButtonStyle(ConnectionSource connectionSource,
                       Class<ButtonStyleTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Matches styleID with SQL LIKE, so in SQLite "primary" also finds "PRIMARY", and a % or _ in
     * the argument acts as a wildcard; returns the first matching row, or null when none match.
     */
    public ButtonStyleTable getButtonStyle(String buttonStyle) throws SQLException {
        QueryBuilder<ButtonStyleTable, Integer> qb = queryBuilder();
        qb.where().like("styleID", buttonStyle);
        return queryForFirst(qb.prepare());
    }

}
