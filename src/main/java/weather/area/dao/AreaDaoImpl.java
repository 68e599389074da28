/*
 * Stores, removes and reads WeatherArea rows in the weather_area table of a Room database through
 * hand-written SQL. The constructor builds an insert adapter and a delete adapter bound to the
 * given database. insert and delete each wrap one adapter call in its own transaction, which is
 * committed only if that call returns without throwing. getLocationCity runs a one-row query and
 * copies its columns into a new WeatherArea, or returns null when no row matches.
 */
package weather.area.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import weather.area.model.WeatherArea;

public final class AreaDaoImpl implements AreaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<WeatherArea> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<WeatherArea> deletionAdapter;


  public AreaDaoImpl(RoomDatabase db) {
    this.database = db;
    // The insert adapter compiles createQuery once and then uses bind to fill the statement for
    // each entity.
    this.insertionAdapter = new EntityInsertionAdapter<WeatherArea>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any nonzero id
        // is inserted as given, and INSERT OR ABORT fails the statement if that id already exists.
        return "INSERT OR ABORT INTO `weather_area` (`id`,`province`,`city`,`direction`,`town`,"
                + "`area_name`,`area_full_name`,`lat`,`lng`,`location_city`,`default_city`,`street`) VALUES (nullif(?, 0),"
                + "?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherArea value) {
        // Parameter indexes are 1-based and follow the column order in createQuery. Reordering one
        // side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        // A null string field is bound as SQL NULL, because bindString does not accept null.
        if (value.province == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.province);
        }
        if (value.city == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.city);
        }
        if (value.direction == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.direction);
        }
        if (value.town == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.town);
        }
        if (value.areaName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.areaName);
        }
        if (value.areaFullName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.areaFullName);
        }
        // Primitive fields have no null case, so they are bound directly and an unset value goes
        // in as 0.
        stmt.bindDouble(8, value.lat);
        stmt.bindDouble(9, value.lng);
        stmt.bindLong(10, value.locationCity);
        stmt.bindLong(11, value.defaultCity);
        if (value.street == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.street);
        }
      }
    };
    // Deletes by primary key only, so every field of the passed area except id is ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WeatherArea>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `weather_area` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeatherArea value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  public void delete(WeatherArea area) {
    database.assertNotSuspendingTransaction();
    // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the delete back. A delete whose id matches no row changes nothing and raises no
    // error.
    database.beginTransaction();
    try {
      deletionAdapter.handle(area);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void insert(WeatherArea area) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The new row id is not written back to the object, so an area inserted with id 0 still
      // holds 0 afterwards.
      insertionAdapter.insert(area);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public WeatherArea getLocationCity() {
    // location_city = 1 is the same test as WeatherArea.isLocationCity. LIMIT 1 has no ORDER BY,
    // so if several rows are flagged, which one is returned is not fixed.
    final String _sql = "SELECT * FROM weather_area WHERE location_city = 1 LIMIT 1";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name once, so the column order of SELECT * does not matter. Any
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_name");
      final int _cursorIndexOfAreaFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "area_full_name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "location_city");
      final int _cursorIndexOfDefaultCity = CursorUtil.getColumnIndexOrThrow(_cursor, "default_city");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final WeatherArea _result;
      // moveToFirst returns false on an empty result, and the method then returns null.
      if(_cursor.moveToFirst()) {
        _result = new WeatherArea();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.province = _cursor.getString(_cursorIndexOfProvince);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.direction = _cursor.getString(_cursorIndexOfDirection);
        _result.town = _cursor.getString(_cursorIndexOfTown);
        _result.areaName = _cursor.getString(_cursorIndexOfAreaName);
        _result.areaFullName = _cursor.getString(_cursorIndexOfAreaFullName);
        _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        _result.lng = _cursor.getDouble(_cursorIndexOfLng);
        _result.locationCity = _cursor.getInt(_cursorIndexOfLocationCity);
        _result.defaultCity = _cursor.getInt(_cursorIndexOfDefaultCity);
        _result.street = _cursor.getString(_cursorIndexOfStreet);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
