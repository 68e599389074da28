/*
 * Supplies Room with the open helper, schema check and invalidation tracker of the five almanac
 * tables, all driven by three arrays: CREATE_TABLES builds the tables, and TABLES with COLUMNS,
 * kept in the same order, describe them for validation and clearing. createOpenHelper wraps a
 * RoomOpenHelper delegate whose hooks create, drop and validate the tables and pass events to
 * registered callbacks. CalendarDatabase.prepareDatabase builds its seeded file from
 * CREATE_TABLES, so the file it hands Room matches what onValidateSchema expects.
 */
package com.fennovel.kmwnl.core.db;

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

import app.db.dao.DivineDao;
import app.db.dao.FestivalDao;
import app.db.dao.HourYiJiDao;
import app.db.dao.ModernDao;
import app.db.dao.ModernDaoImpl;
import app.db.dao.TabooDao;

/**
 * CalendarDatabase in the form Room's compiler generates. The DAO fields are filled on first use
 * by their callers, under a lock on this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarDatabase_Impl extends CalendarDatabase {
    // CalendarDatabase.prepareDatabase also runs these statements, so a column change here needs
    // the same change in COLUMNS, or the seeded file fails validation.
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `ji_xiong` (`id` INTEGER NOT NULL, `key` TEXT, `jsyq` TEXT, `xsyj` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `festival` (`id` INTEGER NOT NULL, `festivalId` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT, `shortName` TEXT, `startYear` INTEGER NOT NULL, `endYear` INTEGER NOT NULL, `lunar` INTEGER NOT NULL, `description` TEXT, `fromWhere` TEXT, `common` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `HOUR_YI_JI_MAP` (`id` INTEGER NOT NULL, `id1` INTEGER NOT NULL, `id2` INTEGER NOT NULL, `yi` TEXT, `ji` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BAI_ALL2` (`id` INTEGER NOT NULL, `key` TEXT, `desc` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `huangli` (`id` INTEGER NOT NULL, `jx` INTEGER NOT NULL, `gz` INTEGER NOT NULL, `yi` TEXT, `ji` TEXT, PRIMARY KEY(`id`))"};
    // COLUMNS[i] describes TABLES[i]; clearAllTables, dropAllTables and the invalidation tracker
    // all use this list.
    private static final String[] TABLES = {"ji_xiong", "festival", "HOUR_YI_JI_MAP", "BAI_ALL2", "huangli"};
    /** Columns of each table: name, type, not null; the first is the primary key. */
    private static final String[][] COLUMNS = {
            {"id INTEGER 1", "key TEXT 0", "jsyq TEXT 0", "xsyj TEXT 0"},
            {"id INTEGER 1", "festivalId INTEGER 1", "month INTEGER 1", "day INTEGER 1", "level INTEGER 1", "name TEXT 0",
                    "shortName TEXT 0", "startYear INTEGER 1", "endYear INTEGER 1", "lunar INTEGER 1", "description TEXT 0",
                    "fromWhere TEXT 0", "common TEXT 0"},
            {"id INTEGER 1", "id1 INTEGER 1", "id2 INTEGER 1", "yi TEXT 0", "ji TEXT 0"},
            {"id INTEGER 1", "key TEXT 0", "desc TEXT 0"},
            {"id INTEGER 1", "jx INTEGER 1", "gz INTEGER 1", "yi TEXT 0", "ji TEXT 0"}};

    // These fields are volatile, so a DAO built under the lock is seen fully built by threads that
    // read the field without the lock.
    public volatile DivineDao divineDao;
    public volatile TabooDao tabooDao;
    public volatile FestivalDao festivalDao;
    public volatile HourYiJiDao hourYiJiDao;
    private volatile ModernDao _modernDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This runs when Room creates the file itself at version 0; the seeded file
                // already carries version 1, so it skips this step.
                for (String _sql : CREATE_TABLES) {
                    _db.execSQL(_sql);
                }
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the identity hash given to RoomOpenHelper below; on later
                // opens Room compares the stored row with it and rejects a mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c4d59d25d224610786df06d24c7d7ed')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String _table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                // mCallbacks is null when the builder was given no callbacks.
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
                mDatabase = _db;
                // Sets up change tracking on this connection for the tables given to
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Room calls this when the opened file has no stored identity hash, as with the
                // seeded file on its first open, and after migrations; the first table that
                // differs fails the open.
                for (int _t = 0; _t < TABLES.length; _t++) {
                    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(COLUMNS[_t].length);
                    for (int _c = 0; _c < COLUMNS[_t].length; _c++) {
                        final String[] _column = COLUMNS[_t][_c].split(" ");
                        // Each entry splits into a name, a type and a not-null flag: "startYear
                        // INTEGER 1" gives a not-null INTEGER column with primary-key position 0,
                        // while the entry at index 0 (id in every table) gets position 1.
                        _columns.put(_column[0], new TableInfo.Column(_column[0], _column[1], _column[2].equals("1"), _c == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    // The expected schema has no foreign keys and no indices on any table.
                    final TableInfo _info = new TableInfo(TABLES[_t], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                    final TableInfo _existing = TableInfo.read(_db, TABLES[_t]);
                    if (!_info.equals(_existing)) {
                        // The message names the table and shows both schemas.
                        return new RoomOpenHelper.ValidationResult(false, TABLES[_t] + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8c4d59d25d224610786df06d24c7d7ed", "2c58dcee13d679dd093d98899f37443b");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so the tracker watches only the tables in
        // TABLES.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless main-thread queries were allowed on the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            for (String _table : TABLES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs after the transaction ends, so the WAL is folded into the main file;
            // VACUUM is skipped inside an outer transaction, where SQLite refuses it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ModernDao getModernDao() {
        // Double-checked: the unlocked read returns an already built DAO, and the second null
        // check under the lock stops two threads from both building one.
        if (_modernDao != null) {
            return _modernDao;
        } else {
            synchronized (this) {
                if (_modernDao == null) {
                    _modernDao = new ModernDaoImpl(this);
                }
                return _modernDao;
            }
        }
    }
}
