/*
 * ORMLite DAO over TabItemContentTable rows with Integer keys, listing all tab contents or those
 * whose tab column equals a given integer.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.elements.TabItemContentTable;

public class TabContent extends BaseDaoImpl<TabItemContentTable, Integer> {

    public TabContent(ConnectionSource connectionSource,
                      Class<TabItemContentTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<TabItemContentTable> getAllTabContents() throws SQLException {
        return queryForAll();
    }

    /**
     * The tab id goes through LIKE without wildcards, so 2 finds rows with tab 2 but not 12; the
     * result is every match, possibly empty.
     */
    public List<TabItemContentTable> getTabItemContents(int tabId) throws SQLException {
        QueryBuilder<TabItemContentTable, Integer> qb = queryBuilder();
        qb.where().like("tab", tabId);
        return query(qb.prepare());
    }

}
