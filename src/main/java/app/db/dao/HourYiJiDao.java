package app.db.dao;

import androidx.room.Dao;

import com.fennovel.kmwnl.core.db.mdoel.DBHourYiJiModel;

/**
 * Room DAO interface for the HOUR_YI_JI_MAP table.
 */
@Dao
public interface HourYiJiDao {
    DBHourYiJiModel findByIds(int hourId, int dayId);
}
