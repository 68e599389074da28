/*
 * Builds insert, delete and update statement adapters for the huangli table from a DBTabooModel,
 * storing the database handle they share. In both insert and update, the model's appropriate value
 * is written to the yi column and its taboo value to the ji column. No read method is defined
 * here.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;

public final class TabooDaoImpl implements TabooDao {
    /**
     * Database handle given to each adapter.
     */
    public final RoomDatabase __db;

    public TabooDaoImpl(RoomDatabase __db) {
        super();
        this.__db=__db;
        // Insert, delete and update adapters are created but not kept.
        new EntityInsertionAdapter<DBTabooModel>(__db) {
            @Override
            public String createQuery() {
                // Five columns; a conflicting key replaces the existing row.
                return "INSERT OR REPLACE INTO `huangli` (`id`,`jx`,`gz`,`yi`,`ji`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBTabooModel value) {
                // id, jx and gz are bound as integers. getAppropriate() fills yi (4) and
                // getTaboo() fills ji (5), each bound as NULL when null.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getJx());
                stmt.bindLong(3, value.getGz());
                if (value.getAppropriate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAppropriate());
                }
                if (value.getTaboo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTaboo());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DBTabooModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `huangli` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBTabooModel value) {
                // Deletion matches on id alone; other fields of the model are not bound.
                stmt.bindLong(1, value.getId());
            }
        };
        new EntityDeletionOrUpdateAdapter<DBTabooModel>(__db) {
            @Override
            public String createQuery() {
                // Parameter 6 is the WHERE id, bound from the same getId() as parameter 1, so the
                // row keeps its id.
                return "UPDATE OR ABORT `huangli` SET `id` = ?,`jx` = ?,`gz` = ?,`yi` = ?,`ji` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBTabooModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getJx());
                stmt.bindLong(3, value.getGz());
                if (value.getAppropriate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAppropriate());
                }
                if (value.getTaboo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTaboo());
                }
                stmt.bindLong(6, value.getId());
            }
        };
    }
}
