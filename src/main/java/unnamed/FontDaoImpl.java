/*
 * Implements the font DAO over a Room database: a single-column fonts table of family names that
 * is written in bulk, counted, cleared and read in pages. The insert adapter and the delete
 * statement are built once in the constructor and reused. The paging factory creates data sources
 * whose size comes from countFonts and whose ranges are read with LIMIT and OFFSET in rowid order.
 */
package unnamed;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The FontDao that Room's processor would write: the fonts table, paged in the order it was stored.
 */
public final class FontDaoImpl implements FontDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FontEntity> __insertionAdapterOfFontEntity;
    private final SharedSQLiteStatement __preparedStmtOfClearFonts;

    public FontDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFontEntity = new EntityInsertionAdapter<FontEntity>(__db) {
            @Override
            public String createQuery() {
                // When a constraint conflicts, the existing row is replaced instead of the insert
                // being aborted.
                return "INSERT OR REPLACE INTO `fonts`(`name`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FontEntity value) {
                stmt.bindString(1, value.getName());
            }
        };
        this.__preparedStmtOfClearFonts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM fonts";
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, FontEntity> createFontSourceFactory() {
        return new DataSource.Factory<Integer, FontEntity>() {
            @Override
            public DataSource<Integer, FontEntity> create() {
                return new DataSource<Integer, FontEntity>() {
                    @Override
                    public int countItems() {
                        return countFonts();
                    }

                    @Override
                    public List<FontEntity> loadRange(int startPosition, int loadCount) {
                        // Rows come back in insertion order. For example, startPosition 40 with
                        // loadCount 20 returns the 41st to 60th rows, or fewer near the end of the
                        // table.
                        final Cursor _cursor = __db.query("SELECT name FROM fonts ORDER BY rowid LIMIT ? OFFSET ?", new Object[]{loadCount, startPosition});
                        try {
                            final List<FontEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                // Only the name is stored, so mask 6 leaves the typeface null and
                                // sets isFirstLoaded to true through FontEntity's constructor.
                                _result.add(new FontEntity(_cursor.getString(0), null, false, 6, null));
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
                };
            }
        };
    }

    @Override
    public void insertFonts(List<FontEntity> fonts) {
        // The whole list is inserted in one transaction. If any insert throws, the transaction
        // ends without being marked successful and nothing is written.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFontEntity.insert(fonts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countFonts() {
        final Cursor _cursor = __db.query("SELECT COUNT(*) FROM fonts", null);
        try {
            // COUNT(*) yields one row; if the cursor is empty anyway, the count is 0.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void clearFonts() {
        // The shared statement is acquired outside the transaction and released in finally, so it
        // returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFonts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearFonts.release(_stmt);
        }
    }
}
