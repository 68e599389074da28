package app.db.dao;

import androidx.room.Dao;

import com.fennovel.kmwnl.core.db.mdoel.DBModernModel;

/**
 * Room DAO interface for the BAI_ALL2 table.
 */
@Dao
public interface ModernDao {
    DBModernModel findByKey(String key);
}
