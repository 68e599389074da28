package app.db.dao;

import androidx.room.Dao;

/**
 * Room DAO interface for the HOUR_YI_JI_MAP table; declares no methods here.
 */
@Dao
public interface HourYiJiDao {
}
