package app.db.dao;

import androidx.room.Dao;

/**
 * Room DAO interface for the BAI_ALL2 table; declares no methods here.
 */
@Dao
public interface ModernDao {
}
