/*
 * ORMLite DAO over PageContentTable rows with Integer keys, offering either all page contents or
 * only those whose screen column holds a given integer.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.elements.PageContentTable;

public class PageContent extends BaseDaoImpl<PageContentTable, Integer> {

    public PageContent(ConnectionSource connectionSource,
                       Class<PageContentTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<PageContentTable> getAllPageContents() throws SQLException {
        return queryForAll();
    }

    /**
     * Compares the screen column with LIKE and the number as pattern, so 5 matches exactly 5 and
     * not 15; returns every match, possibly an empty list.
     */
    public List<PageContentTable> getPageContents(int screen) throws SQLException {
        QueryBuilder<PageContentTable, Integer> qb = queryBuilder();
        qb.where().like("screen", screen);
        return query(qb.prepare());
    }

}
