/*
 * Declares the DAO type that DivineDaoImpl implements; it declares no methods.
 */
package app.db.dao;

import androidx.room.Dao;

@Dao
public interface DivineDao {
}
