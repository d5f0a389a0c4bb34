/*
 * Implements DataLoadDao on top of a RoomDatabase: the constructor prepares one insertion adapter
 * and one reusable DELETE statement per table, and each interface method wraps its statement in a
 * transaction or runs a read query. Inserts bind entity fields to the INSERT OR REPLACE
 * placeholders in column order; reads take the first row of a LIMIT 1 query and map columns back
 * to fields by name. Statements and queries are acquired before use and released in finally
 * blocks, so they return to their pools even when SQL fails.
 */
package com.daltador.alive.data_access_layer.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataLoadDao_Impl implements DataLoadDao {
    private final RoomDatabase db;
    // Each adapter holds the INSERT OR REPLACE text and binding logic, and EntityInsertionAdapter
    // reuses its compiled statement across calls.
    private final EntityInsertionAdapter __insertionAdapterOfUserData;
    private final EntityInsertionAdapter __insertionAdapterOfActionData;
    // SharedSQLiteStatement keeps one compiled DELETE per table; acquire and release must pair up,
    // as in the delete methods below.
    private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteActionData;

    public DataLoadDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user`(`_id`,`userid`,`user_meta`,`data`,`last_update`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserData value) {
                // Placeholders are 1-based and follow the column list in createQuery: 1 _id, 2
                // userid, 3 user_meta, 4 data, 5 last_update; null strings go through bindNull
                // because bindString rejects null.
                stmt.bindLong(1, value._id);
                if (value.mUId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mUId);
                }
                if (value.mUMeta == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mUMeta);
                }
                if (value.mData == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mData);
                }
                // mDate is a primitive long, so it is always bound and the NOT NULL column never
                // receives null.
                stmt.bindLong(5, value.mDate);
            }
        };
        this.__insertionAdapterOfActionData = new EntityInsertionAdapter<ActionData>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `action_data`(`id`,`deviceId`,`prevDeviceId`,`userB`,`timeLB`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActionData value) {
                // Same pattern for action_data: id and uBan are primitives bound as longs, while
                // the three strings fall back to bindNull.
                stmt.bindLong(1, value.id);
                if (value.devId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.devId);
                }
                if (value.pDevId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.pDevId);
                }
                stmt.bindLong(4, value.uBan);
                if (value.tLastBan == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.tLastBan);
                }
            }
        };
        // Both deletes take no arguments, so the query string is fixed.
        this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM user";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteActionData = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM action_data";
                return _query;
            }
        };
    }

    @Override
    public void insertOrUpdateUser(UserData... user) {
        // The transaction makes a varargs call all-or-nothing: if the third of three rows fails,
        // the first two are rolled back; an empty array inserts no rows.
        db.beginTransaction();
        try {
            __insertionAdapterOfUserData.insert(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdateAction(ActionData... action) {
        db.beginTransaction();
        try {
            __insertionAdapterOfActionData.insert(action);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteUserData() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally, so a failing delete still returns it for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteUserData.release(_stmt);
        }
    }

    @Override
    public void deleteActionData() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActionData.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteActionData.release(_stmt);
        }
    }

    @Override
    public UserData getUserData() {
        final String _sql = "SELECT * FROM user LIMIT 1";
        // The query has no bind arguments, hence 0; the acquired query object is pooled and must
        // be released.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final UserData _result;
            // An empty table leaves the cursor without a first row, so the method returns null
            // rather than an entity with default fields.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comDaltadorAliveDataAccessLayerDataUserData(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes before the statement is released, and both happen even if mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ActionData getActionData() {
        final String _sql = "SELECT * FROM action_data LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final ActionData _result;
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comDaltadorAliveDataAccessLayerDataActionData(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks columns up by name and leaves a field at its default when getColumnIndex returns -1,
    // so a missing column yields 0 or null instead of an exception.
    private UserData __entityCursorConverter_comDaltadorAliveDataAccessLayerDataUserData(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("_id");
        final int _cursorIndexOfUId = cursor.getColumnIndex("userid");
        final int _cursorIndexOfUMeta = cursor.getColumnIndex("user_meta");
        final int _cursorIndexOfData = cursor.getColumnIndex("data");
        final int _cursorIndexOfDate = cursor.getColumnIndex("last_update");
        final UserData _entity = new UserData();
        if (_cursorIndexOfId != -1) {
            _entity._id = cursor.getInt(_cursorIndexOfId);
        }
        if (_cursorIndexOfUId != -1) {
            _entity.mUId = cursor.getString(_cursorIndexOfUId);
        }
        if (_cursorIndexOfUMeta != -1) {
            _entity.mUMeta = cursor.getString(_cursorIndexOfUMeta);
        }
        if (_cursorIndexOfData != -1) {
            _entity.mData = cursor.getString(_cursorIndexOfData);
        }
        if (_cursorIndexOfDate != -1) {
            _entity.mDate = cursor.getLong(_cursorIndexOfDate);
        }
        return _entity;
    }

    // Same by-name mapping for action_data, with each field set only when its column is present in
    // the cursor.
    private ActionData __entityCursorConverter_comDaltadorAliveDataAccessLayerDataActionData(Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfDevId = cursor.getColumnIndex("deviceId");
        final int _cursorIndexOfPDevId = cursor.getColumnIndex("prevDeviceId");
        final int _cursorIndexOfUBan = cursor.getColumnIndex("userB");
        final int _cursorIndexOfTLastBan = cursor.getColumnIndex("timeLB");
        final ActionData _entity = new ActionData();
        if (_cursorIndexOfId != -1) {
            _entity.id = cursor.getInt(_cursorIndexOfId);
        }
        if (_cursorIndexOfDevId != -1) {
            _entity.devId = cursor.getString(_cursorIndexOfDevId);
        }
        if (_cursorIndexOfPDevId != -1) {
            _entity.pDevId = cursor.getString(_cursorIndexOfPDevId);
        }
        if (_cursorIndexOfUBan != -1) {
            _entity.uBan = cursor.getInt(_cursorIndexOfUBan);
        }
        if (_cursorIndexOfTLastBan != -1) {
            _entity.tLastBan = cursor.getString(_cursorIndexOfTLastBan);
        }
        return _entity;
    }
}
