/*
 * ORMLite DAO over ImageTable rows with Integer keys that returns every image or filters images by
 * the integer held in their Screen or TabItem column.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.items.ImageTable;

public class Image extends BaseDaoImpl<ImageTable, Integer> {

    public Image(ConnectionSource connectionSource,
                 Class<ImageTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<ImageTable> getAllImages() throws SQLException {
        return queryForAll();
    }

    /**
     * LIKE with no wildcard matches the whole value, so screen 3 finds rows whose Screen is 3 but
     * not 30; an empty list means no image belongs to that screen.
     */
    public List<ImageTable> getImagesFromScreen(int screen) throws SQLException {
        QueryBuilder<ImageTable, Integer> qb = queryBuilder();
        qb.where().like("Screen", screen);
        return query(qb.prepare());
    }

    /**
     * Same filter as above, applied to the TabItem column.
     */
    public List<ImageTable> getImagesFromTab(int tab) throws SQLException {
        QueryBuilder<ImageTable, Integer> qb = queryBuilder();
        qb.where().like("TabItem", tab);
        return query(qb.prepare());
    }

}
