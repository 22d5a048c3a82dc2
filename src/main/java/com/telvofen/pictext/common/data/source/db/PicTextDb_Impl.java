package com.telvofen.pictext.common.data.source.db;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.BaseDatabase;
import unnamed.DatabaseConfig;
import unnamed.FontDao;
import unnamed.FontDaoImpl;
import unnamed.SchemaOpenHelper;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableInvalidationTracker;
import unnamed.TableSchema;

public class PicTextDb_Impl extends PicTextDb {
    private volatile FontDao fontDao;

    @Override
    protected SqlOpenHelper createOpenHelper(DatabaseConfig configuration) {
        // Schema version 1. The first hash passed below must stay equal to the identity hash
        // written into room_master_table.
        final SchemaOpenHelper h = new SchemaOpenHelper(configuration, new SchemaOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SqlDatabase db) {
                db.execSql("CREATE TABLE IF NOT EXISTS `fonts` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash. Editing it without editing the matching
                // argument below makes the two disagree.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"56a9b87e475071ffb3e9ff1c081edc07\")");
            }

            @Override
            public void dropAllTables(SqlDatabase db) {
                db.execSql("DROP TABLE IF EXISTS `fonts`");
            }

            @Override
            protected void onCreate(SqlDatabase db) {
                if (PicTextDb_Impl.this.callbacks != null) {
                    int _size = PicTextDb_Impl.this.callbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((BaseDatabase.Callback)PicTextDb_Impl.this.callbacks.get(_i)).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SqlDatabase db) {
                // The database is stored before any callback runs, so callbacks see an open,
                // assigned database.
                PicTextDb_Impl.this.database = db;
                PicTextDb_Impl.this.onDatabaseOpened(db);
                if (PicTextDb_Impl.this.callbacks != null) {
                    int _size = PicTextDb_Impl.this.callbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((BaseDatabase.Callback)PicTextDb_Impl.this.callbacks.get(_i)).onOpen(db);
                    }
                }

            }

            @Override
            protected void validateMigration(SqlDatabase db) {
                // Expected shape: one NOT NULL TEXT column "name", primary key position 1, with no
                // foreign keys or indices.
                HashMap<String, TableSchema.Column> _columns = new HashMap<>(1);
                _columns.put("name", new TableSchema.Column("name", "TEXT", true, 1));
                HashSet<TableSchema.ForeignKey> _foreignKeys = new HashSet<>(0);
                HashSet<TableSchema.Index> _indices = new HashSet<>(0);
                TableSchema _info = new TableSchema("fonts", _columns, _foreignKeys, _indices);
                TableSchema _existing = TableSchema.read(db, "fonts");
                // Any difference from the expected fonts schema aborts opening with an
                // IllegalStateException, so changing FontEntity's columns requires changing this
                // description too.
                if (!_info.equals(_existing)) {
                    throw new IllegalStateException("Migration didn't properly handle fonts(com.telvofen.pictext.font.data.source.db.entity.FontEntity).\n Expected:\n" + _info + "\n" + " Found:\n" + _existing);
                }

            }
        }, "56a9b87e475071ffb3e9ff1c081edc07", "b99be5976345f3e1263b1c9332169fca");
        SqlOpenHelper.Configuration config = SqlOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(h).build();
        return configuration.factory.create(config);
    }

    @Override
    protected TableInvalidationTracker createInvalidationTracker() {
        return new TableInvalidationTracker(this, "fonts");
    }

    @Override
    public FontDao getFontDao() {
        // Double-checked lazy creation. The volatile field makes the unlocked read see a fully
        // built DAO, and the lock keeps concurrent callers from creating two.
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
