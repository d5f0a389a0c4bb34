/*
 * Concrete Room database behind DataDB: it builds the SQLite open helper whose callback creates,
 * drops and checks the user and action_data tables, registers both tables with the invalidation
 * tracker, and hands out one lazily built DataLoadDao. Room calls createOpenHelper while
 * initialising, and the callback it installs creates the schema on first open and records the
 * database handle on every open. clearAllTables empties both tables in one transaction and then
 * compacts the file.
 */
package com.daltador.alive.data_access_layer.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDB_Impl extends DataDB {
    private volatile DataLoadDao _dataLoadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1, matching DataDB's version; the two hash
        // strings passed after it let RoomOpenHelper check whether an existing file has the schema
        // this code expects.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match both the entity classes and
                // validateMigration below; primitive int and long fields become NOT NULL, String
                // fields stay nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` INTEGER NOT NULL, `userid` TEXT, `user_meta` TEXT, `data` TEXT, `last_update` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `action_data` (`id` INTEGER NOT NULL, `deviceId` TEXT, `prevDeviceId` TEXT, `userB` INTEGER NOT NULL, `timeLB` TEXT, PRIMARY KEY(`id`))");
                // room_master_table keeps the schema identity hash so a later open can detect a
                // mismatched schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"96a5fdf7eb9dc54ab13a4ce49f1cf42f\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables, used when Room rebuilds the schema from
                // scratch.
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `action_data`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Forwards first creation to any callbacks registered on the builder, in
                // registration order; the list is null when none were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the invalidation tracker is set up and before
                // callbacks run, so onOpen callbacks can already query through this database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Rebuilds the expected table description column by column; the last Column
                // argument is its primary-key position, 1 for the key column and 0 otherwise.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
                _columnsUser.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsUser.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
                _columnsUser.put("user_meta", new TableInfo.Column("user_meta", "TEXT", false, 0));
                _columnsUser.put("data", new TableInfo.Column("data", "TEXT", false, 0));
                _columnsUser.put("last_update", new TableInfo.Column("last_update", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                // Any difference between the expected and on-disk table, such as a missing column
                // or changed nullability, fails the open with both descriptions in the message.
                if (! _infoUser.equals(_existingUser)) {
                    throw new IllegalStateException("Migration didn't properly handle user(com.daltador.alive.data_access_layer.data.UserData).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsActionData = new HashMap<String, TableInfo.Column>(5);
                _columnsActionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsActionData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0));
                _columnsActionData.put("prevDeviceId", new TableInfo.Column("prevDeviceId", "TEXT", false, 0));
                _columnsActionData.put("userB", new TableInfo.Column("userB", "INTEGER", true, 0));
                _columnsActionData.put("timeLB", new TableInfo.Column("timeLB", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActionData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActionData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoActionData = new TableInfo("action_data", _columnsActionData, _foreignKeysActionData, _indicesActionData);
                final TableInfo _existingActionData = TableInfo.read(_db, "action_data");
                if (! _infoActionData.equals(_existingActionData)) {
                    throw new IllegalStateException("Migration didn't properly handle action_data(com.daltador.alive.data_access_layer.data.ActionData).\n"
                            + " Expected:\n" + _infoActionData + "\n"
                            + " Found:\n" + _existingActionData);
                }
            }
        }, "96a5fdf7eb9dc54ab13a4ce49f1cf42f", "e20e650c13bc02e3dade0343e39ee025");
        // Hands the callback to the helper factory from the builder configuration, using its file
        // name, meta.db for DataDB.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists both tables so writes to either can notify Room observers.
        return new InvalidationTracker(this, "user", "action_data");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread because the deletes and VACUUM block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETE statements share one transaction, so the tables are emptied together or,
            // if one fails, not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `action_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the deletions into the main file before VACUUM; VACUUM
            // is skipped while an outer transaction is still open, since SQLite cannot vacuum
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DataLoadDao loadDao() {
        // Double-checked lazy creation: the volatile field lets the fast path skip the lock, and
        // the second null check inside it keeps two threads from building separate DAOs.
        if (_dataLoadDao != null) {
            return _dataLoadDao;
        } else {
            synchronized(this) {
                if(_dataLoadDao == null) {
                    _dataLoadDao = new DataLoadDao_Impl(this);
                }
                return _dataLoadDao;
            }
        }
    }
}
