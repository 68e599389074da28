/*
 * Finds one row of BAI_ALL2 by its key column and maps its id, key and desc into a DBModernModel.
 * The constructor keeps the database handle that findByKey uses. It also builds insert, delete and
 * update adapters over the same three columns. findByKey binds the key into a pooled one-argument
 * query, reads at most one row and returns null when nothing matches.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovel.kmwnl.core.db.mdoel.DBModernModel;

public final class ModernDaoImpl implements ModernDao {
    /**
     * Database handle queried by findByKey; assigned once.
     */
    public final RoomDatabase __db;

    public ModernDaoImpl(RoomDatabase __db) {
        super();
        this.__db=__db;
        // Insert, delete and update adapters are created but not kept.
        new EntityInsertionAdapter<DBModernModel>(__db) {
            @Override
            public String createQuery() {
                // Three columns, three placeholders; a conflicting key replaces the existing row.
                return "INSERT OR REPLACE INTO `BAI_ALL2` (`id`,`key`,`desc`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBModernModel value) {
                // Indices follow the column list, with a null key or desc bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesc());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DBModernModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BAI_ALL2` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBModernModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<DBModernModel>(__db) {
            @Override
            public String createQuery() {
                // Parameter 4 repeats getId() for WHERE, so the matched row keeps its id.
                return "UPDATE OR ABORT `BAI_ALL2` SET `id` = ?,`key` = ?,`desc` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBModernModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDesc());
                }
                stmt.bindLong(4, value.getId());
            }
        };
    }

    public DBModernModel findByKey(String key) {
        // LIMIT 1 caps the result at one row, the first the database returns for that key.
        final String _sql="SELECT * FROM BAI_ALL2 WHERE `key` = ? limit 1";
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(_sql,1);
        int _argIndex=1;
        // A null key binds NULL, and `key` = NULL never matches in SQL, so findByKey(null) returns
        // null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor=DBUtil.query(__db, _statement, false, null);
        // A missing id, key or desc column makes getColumnIndexOrThrow throw before any row is
        // read.
        try {
            final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
            final int _cursorIndexOfKey=CursorUtil.getColumnIndexOrThrow(_cursor,"key");
            final int _cursorIndexOfDesc=CursorUtil.getColumnIndexOrThrow(_cursor,"desc");
            final DBModernModel _result;
            // An empty cursor yields null rather than an empty model; NULL key or desc values come
            // back as null strings.
            if(_cursor.moveToFirst()) {
                _result=new DBModernModel();
                final int _tmpId;
                _tmpId=_cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpKey;
                _tmpKey=_cursor.getString(_cursorIndexOfKey);
                _result.setKey(_tmpKey);
                final String _tmpDesc;
                _tmpDesc=_cursor.getString(_cursorIndexOfDesc);
                _result.setDesc(_tmpDesc);
            } else {
                _result=null;
            }
            return _result;
        } finally {
            // Always runs, so the cursor is closed and the pooled query is returned even on an
            // exception.
            _cursor.close();
            _statement.release();
        }
    }
}
