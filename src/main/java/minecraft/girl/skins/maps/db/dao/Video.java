/*
 * ORMLite DAO over VideoTable rows with Integer keys, returning all videos or one video whose
 * idVideo equals a given string.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.items.VideoTable;

public class Video extends BaseDaoImpl<VideoTable, Integer> {

    public Video(ConnectionSource connectionSource,
                 Class<VideoTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<VideoTable> getAllVideos() throws SQLException {
        return queryForAll();
    }

    /**
     * Uses eq rather than LIKE, so in SQLite the id must match exactly, including case; returns
     * the first match, or null.
     */
    public VideoTable getVideo(String id) throws SQLException {
        QueryBuilder<VideoTable, Integer> qb = queryBuilder();
        qb.where().eq("idVideo", id);
        return queryForFirst(qb.prepare());

    }

}
