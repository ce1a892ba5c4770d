/*
 * ORMLite DAO over SoundTable rows with Integer keys, returning all sounds or one sound found by
 * its idSound text.
 */
package minecraft.girl.skins.maps.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

import minecraft.girl.skins.maps.db.tables.items.SoundTable;

public class Sound extends BaseDaoImpl<SoundTable, Integer> {

    public Sound(ConnectionSource connectionSource,
                 Class<SoundTable> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public List<SoundTable> getAllSounds() throws SQLException {
        return queryForAll();
    }

    /**
     * LIKE on idSound makes "Click" match "click" in SQLite; only the first matching row is
     * returned, or null when none exists.
     */
    public SoundTable getSound(String idSound) throws SQLException {
        QueryBuilder<SoundTable, Integer> qb = queryBuilder();
        qb.where().like("idSound", idSound);
        return queryForFirst(qb.prepare());
    }

}
