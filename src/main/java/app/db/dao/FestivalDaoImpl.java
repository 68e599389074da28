/*
 * Holds a database handle and builds three statement adapters for the festival table. They are an
 * insert-or-replace over all thirteen columns, a delete by id, and an update by id that rewrites
 * every column. Each adapter's bind method copies one DBFestivalModel into the statement's
 * parameters in the same column order that its SQL lists.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovel.kmwnl.core.db.mdoel.DBFestivalModel;

public final class FestivalDaoImpl implements FestivalDao {
    /**
     * Database handle passed to every adapter and kept after construction.
     */
    public final RoomDatabase __db;

    public FestivalDaoImpl(RoomDatabase __db) {
        super();
        this.__db=__db;
        // Insert, delete and update adapters are created but not kept.
        new EntityInsertionAdapter<DBFestivalModel>(__db) {
            @Override
            public String createQuery() {
                // Thirteen columns and thirteen placeholders; on a key conflict the existing row
                // is replaced rather than the insert failing.
                return "INSERT OR REPLACE INTO `festival` (`id`,`festivalId`,`month`,`day`,`level`,`name`,`shortName`,`startYear`,`endYear`,`lunar`,`description`,`fromWhere`,`common`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBFestivalModel value) {
                // Numeric fields go through bindLong and null strings are bound as SQL NULL. Each
                // parameter index must match the column's position in the INSERT list, e.g. name
                // is 6 and common is 13.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getFestivalId());
                stmt.bindLong(3, value.getMonth());
                stmt.bindLong(4, value.getDay());
                stmt.bindLong(5, value.getLevel());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getShortName());
                }
                stmt.bindLong(8, value.getStartYear());
                stmt.bindLong(9, value.getEndYear());
                final int _tmp;
                // The boolean lunar flag is stored as an integer: true binds 1, false binds 0.
                _tmp=value.isLunar() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getFromWhere() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFromWhere());
                }
                if (value.getCommon() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCommon());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DBFestivalModel>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so every other field of the passed model is ignored when
                // deleting.
                return "DELETE FROM `festival` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBFestivalModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<DBFestivalModel>(__db) {
            @Override
            public String createQuery() {
                // Fourteen placeholders: thirteen for SET and the last for WHERE `id`; OR ABORT
                // undoes this statement on a constraint violation.
                return "UPDATE OR ABORT `festival` SET `id` = ?,`festivalId` = ?,`month` = ?,`day` = ?,`level` = ?,`name` = ?,`shortName` = ?,`startYear` = ?,`endYear` = ?,`lunar` = ?,`description` = ?,`fromWhere` = ?,`common` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBFestivalModel value) {
                // Indices 1 to 13 mirror the insert binding. The extra parameter 14 repeats
                // getId() for the WHERE clause, so the row is found and rewritten under the same
                // id.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getFestivalId());
                stmt.bindLong(3, value.getMonth());
                stmt.bindLong(4, value.getDay());
                stmt.bindLong(5, value.getLevel());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getShortName());
                }
                stmt.bindLong(8, value.getStartYear());
                stmt.bindLong(9, value.getEndYear());
                final int _tmp;
                // Same 1/0 encoding of lunar as the insert, so both writes store the flag
                // identically.
                _tmp=value.isLunar() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getFromWhere() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFromWhere());
                }
                if (value.getCommon() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCommon());
                }
                stmt.bindLong(14, value.getId());
            }
        };
    }
}
