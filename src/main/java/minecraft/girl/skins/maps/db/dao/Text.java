/*
 * ORMLite DAO over TextTable rows with Integer keys that finds a text entry by its textID, either
 * the row flagged as default or the row for a given language.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import minecraft.girl.skins.maps.db.tables.items.TextTable;

public class Text extends BaseDaoImpl<TextTable, Integer> {

    public Text(ConnectionSource connectionSource,
                Class<TextTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * textID must equal key exactly, while the default column is matched with LIKE against true;
     * the first such row is returned, or null.
     */
    public TextTable getDefaultText(String key) throws SQLException {
        QueryBuilder<TextTable, Integer> qb = queryBuilder();
        qb.where().eq("textID", key).and().like("default", true);

        return queryForFirst(qb.prepare());
    }

    /**
     * The key is compared with eq, the language with LIKE, so in SQLite "EN" finds a row stored as
     * "en"; returns the first match, or null.
     */
    public TextTable getTextByLanguage(String key, String language) throws SQLException {
        QueryBuilder<TextTable, Integer> qb = queryBuilder();
        qb.where().eq("textID", key).and().like("language", language);

        return queryForFirst(qb.prepare());
    }
}
