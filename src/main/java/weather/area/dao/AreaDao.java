/*
 * Marks an empty Room data-access interface that declares no query methods of its own.
 */
package weather.area.dao;

import androidx.room.Dao;

@Dao
public interface AreaDao{

}
