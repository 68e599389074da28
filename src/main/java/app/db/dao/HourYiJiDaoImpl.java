/*
 * Looks up one row of HOUR_YI_JI_MAP by the pair of integer columns id1 and id2 and maps its five
 * columns into a DBHourYiJiModel. The constructor keeps the database handle used by findByIds. It
 * also builds insert, delete and update adapters that bind the same five columns. findByIds
 * borrows a pooled two-parameter query, runs it and copies at most one row. It always closes the
 * cursor and releases the query.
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

import com.fennovel.kmwnl.core.db.mdoel.DBHourYiJiModel;

public final class HourYiJiDaoImpl implements HourYiJiDao {
    /**
     * Database handle queried by findByIds; assigned once.
     */
    public final RoomDatabase __db;

    public HourYiJiDaoImpl(RoomDatabase __db) {
        super();
        this.__db=__db;
        // Insert, delete and update adapters are created but not kept.
        new EntityInsertionAdapter<DBHourYiJiModel>(__db) {
            @Override
            public String createQuery() {
                // On a key conflict the new row replaces the old one.
                return "INSERT OR REPLACE INTO `HOUR_YI_JI_MAP` (`id`,`id1`,`id2`,`yi`,`ji`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBHourYiJiModel value) {
                // Parameters follow the column list: id, id1 and id2 as integers, then yi and ji
                // as strings, each bound as NULL when null.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getId1());
                stmt.bindLong(3, value.getId2());
                if (value.getYi() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getYi());
                }
                if (value.getJi() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getJi());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DBHourYiJiModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HOUR_YI_JI_MAP` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBHourYiJiModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<DBHourYiJiModel>(__db) {
            @Override
            public String createQuery() {
                // Parameter 6 repeats getId() for WHERE, so the row keeps its id while the other
                // columns are overwritten.
                return "UPDATE OR ABORT `HOUR_YI_JI_MAP` SET `id` = ?,`id1` = ?,`id2` = ?,`yi` = ?,`ji` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBHourYiJiModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getId1());
                stmt.bindLong(3, value.getId2());
                if (value.getYi() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getYi());
                }
                if (value.getJi() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getJi());
                }
                stmt.bindLong(6, value.getId());
            }
        };
    }

    public DBHourYiJiModel findByIds(int hourId, int dayId) {
        // hourId is matched against id1 and dayId against id2. For example, findByIds(3, 15)
        // selects a row with id1 = 3 and id2 = 15, and LIMIT 1 keeps only the first such row.
        final String _sql="SELECT * FROM HOUR_YI_JI_MAP WHERE `id1` = ? and `id2` = ? limit 1";
        // The pooled query is sized for exactly two arguments, matching the two placeholders.
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(_sql,2);
        int _argIndex=1;
        _statement.bindLong(_argIndex,hourId);
        _argIndex=2;
        _statement.bindLong(_argIndex,dayId);
        // Checks that no suspending transaction is active before the blocking query runs.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor=DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved by name and throws if the result lacks that column, so
            // a schema mismatch surfaces here rather than as wrong data.
            final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
            final int _cursorIndexOfId1=CursorUtil.getColumnIndexOrThrow(_cursor,"id1");
            final int _cursorIndexOfId2=CursorUtil.getColumnIndexOrThrow(_cursor,"id2");
            final int _cursorIndexOfYi=CursorUtil.getColumnIndexOrThrow(_cursor,"yi");
            final int _cursorIndexOfJi=CursorUtil.getColumnIndexOrThrow(_cursor,"ji");
            final DBHourYiJiModel _result;
            // No matching row means moveToFirst is false and the method returns null; yi or ji
            // columns holding NULL come back as null strings.
            if(_cursor.moveToFirst()) {
                _result=new DBHourYiJiModel();
                final int _tmpId;
                _tmpId=_cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpId1;
                _tmpId1=_cursor.getInt(_cursorIndexOfId1);
                _result.setId1(_tmpId1);
                final int _tmpId2;
                _tmpId2=_cursor.getInt(_cursorIndexOfId2);
                _result.setId2(_tmpId2);
                final String _tmpYi;
                _tmpYi=_cursor.getString(_cursorIndexOfYi);
                _result.setYi(_tmpYi);
                final String _tmpJi;
                _tmpJi=_cursor.getString(_cursorIndexOfJi);
                _result.setJi(_tmpJi);
            } else {
                _result=null;
            }
            return _result;
        } finally {
            // Closing and releasing happen even if mapping throws, so the pooled query is always
            // returned.
            _cursor.close();
            _statement.release();
        }
    }
}
