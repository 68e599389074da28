/*
 * Opens and checks the weather_area database for AreaDatabase. createOpenHelper creates the table
 * on first open, drops it when a destructive migration is needed, and checks the stored schema
 * against the expected one. It also runs the registered callbacks at create, open and destructive
 * migration. createInvalidationTracker watches weather_area, clearAllTables empties it, and
 * areaDao hands out a single lazily built DAO.
 */
package com.dorromex.weather.module.city.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import weather.area.dao.AreaDao;
import weather.area.dao.AreaDaoImpl;

/**
 * AreaDatabase in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaDatabase_Impl extends AreaDatabase {
    private volatile AreaDao _areaDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 must match AreaDatabase's version. The two hash strings given
        // with the delegate are compared with the one stored in room_master_table to spot a
        // changed schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the only autoincrement key. lat, lng, location_city and default_city are
                // NOT NULL, and the other columns may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `weather_area` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `province` TEXT, `city` TEXT, `direction` TEXT, `town` TEXT, `area_name` TEXT, `area_full_name` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `location_city` INTEGER NOT NULL, `default_city` INTEGER NOT NULL, `street` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash, so the next open can compare it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1a4e2f0c9d7e36a8f41b2c6d0e9a73')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, every callback is told of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `weather_area`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialised before any callback's
                // onOpen runs, so callbacks can already use the database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // FTS sync triggers are removed before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected schema has 12 columns: id (key position 1), 7 nullable TEXT
                // columns, and lat, lng, location_city and default_city, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(12);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                for (String _name : new String[]{"province", "city", "direction", "town", "area_name", "area_full_name", "street"}) {
                    _columns.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                _columns.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("location_city", new TableInfo.Column("location_city", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("default_city", new TableInfo.Column("default_city", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("weather_area", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "weather_area");
                // Any difference in columns, types, nullability or keys fails validation, and the
                // message shows the expected and the found table.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "weather_area(weather.area.model.WeatherArea).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b1a4e2f0c9d7e36a8f41b2c6d0e9a73", "c04e6f1d2b8a39e57f1a0d4c6b2e8f91");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper uses the factory and name from the configuration that Room passes in.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only weather_area is tracked; there are no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weather_area");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed, which
        // AreaDatabase.getInstance turns on.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `weather_area`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint's cursor is closed at once, as only its side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it runs only when none is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AreaDao areaDao() {
        // Double-checked locking on the volatile field builds one AreaDaoImpl per database, even
        // when called from many threads.
        if (_areaDao != null) {
            return _areaDao;
        } else {
            synchronized (this) {
                if (_areaDao == null) {
                    _areaDao = new AreaDaoImpl(this);
                }
                return _areaDao;
            }
        }
    }
}
