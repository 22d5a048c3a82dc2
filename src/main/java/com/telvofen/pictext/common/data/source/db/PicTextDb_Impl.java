/*
 * Room-generated implementation of the database. It builds an open helper whose delegate creates,
 * drops and validates the single fonts table, records the schema identity hash, and forwards
 * create and open events to registered callbacks. The invalidation tracker watches the fonts
 * table, clearAllTables empties it inside a transaction, and the font DAO is created lazily, once
 * per database instance.
 */
package com.telvofen.pictext.common.data.source.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.FontDao;
import unnamed.FontDaoImpl;

public class PicTextDb_Impl extends PicTextDb {
    /**
     * Volatile so that the unsynchronized first read in getFontDao sees an instance fully
     * published by another thread.
     */
    private volatile FontDao fontDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version, and the first hash after the
        // delegate matches the one written into room_master_table by createAllTables.
        final RoomOpenHelper h = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the fixed key under which the identity hash is stored; on open, the
                // stored hash is compared with the one given to the helper, so changing one
                // without the other makes opening fail.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"56a9b87e475071ffb3e9ff1c081edc07\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `fonts`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (PicTextDb_Impl.this.mCallbacks != null) {
                    int _size = PicTextDb_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        PicTextDb_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference is stored before the invalidation tracker and the
                // callbacks run, because they may query through this instance.
                PicTextDb_Impl.this.mDatabase = db;
                PicTextDb_Impl.this.internalInitInvalidationTracker(db);
                if (PicTextDb_Impl.this.mCallbacks != null) {
                    int _size = PicTextDb_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        PicTextDb_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }

            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // The expected schema is one non-null TEXT column, name, as primary key position
                // 1, with no foreign keys or indices; any difference from the table on disk after
                // a migration throws.
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(1);
                _columns.put("name", new TableInfo.Column("name", "TEXT", true, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> _indices = new HashSet<>(0);
                TableInfo _info = new TableInfo("fonts", _columns, _foreignKeys, _indices);
                TableInfo _existing = TableInfo.read(db, "fonts");
                if (!_info.equals(_existing)) {
                    throw new IllegalStateException("Migration didn't properly handle fonts(com.telvofen.pictext.font.data.source.db.entity.FontEntity).\n Expected:\n" + _info + "\n" + " Found:\n" + _existing);
                }

            }
        }, "56a9b87e475071ffb3e9ff1c081edc07", "b99be5976345f3e1263b1c9332169fca");
        // The helper is built through the configured factory, so the database name and the
        // callback come from the builder configuration.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(h).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "fonts");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete runs synchronously on the writable
        // database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block rolls the delete back if
            // setTransactionSuccessful was not reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `fonts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public FontDao getFontDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // re-check inside the lock keeps two threads from building separate instances.
        if (this.fontDao != null) {
            return this.fontDao;
        } else {
            synchronized(this) {
                if (this.fontDao == null) {
                    this.fontDao = new FontDaoImpl(this);
                }

                return this.fontDao;
            }
        }
    }
}
