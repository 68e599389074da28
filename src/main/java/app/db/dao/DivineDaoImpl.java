/*
 * Reads one row of the ji_xiong table by its key column and maps its four columns into a
 * DBDivineModel. The constructor stores the database handle that findByKey later queries. It also
 * builds insert, delete and update statement adapters over the same four columns. findByKey
 * borrows a pooled query, binds the key, runs it and copies the first row if there is one. It
 * always closes the cursor and releases the query afterwards.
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

import com.fennovel.kmwnl.core.db.mdoel.DBDivineModel;

public final class DivineDaoImpl implements DivineDao {
    /**
     * Database handle that findByKey queries; set once in the constructor.
     */
    public final RoomDatabase __db;

    public DivineDaoImpl(RoomDatabase __db) {
        super();
        this.__db=__db;
        // Insert, delete and update adapters are created but not kept.
        new EntityInsertionAdapter<DBDivineModel>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a row whose primary or unique key collides with an existing
                // one replaces it instead of failing.
                return "INSERT OR REPLACE INTO `ji_xiong` (`id`,`key`,`jsyq`,`xsyj`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBDivineModel value) {
                // Parameter indices are 1-based and follow the column list order id, key, jsyq,
                // xsyj; null strings are bound as SQL NULL rather than passed to bindString.
                stmt.bindLong(1, value.getId());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getJsyq() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJsyq());
                }
                if (value.getXsyj() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getXsyj());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DBDivineModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ji_xiong` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBDivineModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<DBDivineModel>(__db) {
            @Override
            public String createQuery() {
                // Both the SET id and the WHERE id take value.getId(), so the update rewrites the
                // row with that id and never changes its id; OR ABORT backs out just this
                // statement on a constraint violation.
                return "UPDATE OR ABORT `ji_xiong` SET `id` = ?,`key` = ?,`jsyq` = ?,`xsyj` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBDivineModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getJsyq() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getJsyq());
                }
                if (value.getXsyj() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getXsyj());
                }
                stmt.bindLong(5, value.getId());
            }
        };
    }

    public DBDivineModel findByKey(String key) {
        // With LIMIT 1 at most one row is read, so if several rows share a key only the first one
        // the database returns is used.
        final String _sql="SELECT DISTINCT * FROM ji_xiong WHERE `key` = ? limit 1";
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(_sql,1);
        int _argIndex=1;
        // A null key is bound as SQL NULL; since `key` = NULL is never true in SQL,
        // findByKey(null) finds no row and returns null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // Checks that no suspending transaction is active before the blocking query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor=DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up by name, so a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
            final int _cursorIndexOfKey=CursorUtil.getColumnIndexOrThrow(_cursor,"key");
            final int _cursorIndexOfJsyq=CursorUtil.getColumnIndexOrThrow(_cursor,"jsyq");
            final int _cursorIndexOfXsyj=CursorUtil.getColumnIndexOrThrow(_cursor,"xsyj");
            final DBDivineModel _result;
            // An empty result leaves moveToFirst false, and the method returns null instead of an
            // empty model.
            if(_cursor.moveToFirst()) {
                _result=new DBDivineModel();
                final int _tmpId;
                _tmpId=_cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpKey;
                _tmpKey=_cursor.getString(_cursorIndexOfKey);
                _result.setKey(_tmpKey);
                final String _tmpJsyq;
                _tmpJsyq=_cursor.getString(_cursorIndexOfJsyq);
                _result.setJsyq(_tmpJsyq);
                final String _tmpXsyj;
                _tmpXsyj=_cursor.getString(_cursorIndexOfXsyj);
                _result.setXsyj(_tmpXsyj);
            } else {
                _result=null;
            }
            return _result;
        } finally {
            // Runs on every path, including exceptions, so the cursor is closed and the pooled
            // query is returned for reuse.
            _cursor.close();
            _statement.release();
        }
    }
}
