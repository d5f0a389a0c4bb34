/*
 * Keeps per-user block entries in a local table, where each entry is identified by a user ID and a
 * block type. Writes go through the inherited batch methods with a binder that supplies the SQL
 * and fills each statement from one entry. getBlockedList reads every row into a map keyed by
 * key(userId, type). The SQL strings are built once from TABLE, so the binders' parameter
 * positions must follow the column order used in those strings.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.tables.TableUserBlock;
import com.daltador.chat.servers.IUserBlock;
import com.daltador.chat.servers.UserBlockEntry;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProviderBlockUsers extends ProviderLocal {

    /**
     * Package-visible, so other classes in this package can reuse the table's name and columns.
     */
    static final TableUserBlock TABLE = TableUserBlock.create();

    private static final String SQL_ALL = String.format("SELECT * FROM %s", TABLE.getName());

    /**
     * Parameter 1 is the user ID and parameter 2 is the type; BinderDeleteByUserId binds them in
     * that order.
     */
    private static final String SQL_DELETE_BLOCK = String.format("DELETE FROM %s WHERE %s=? AND %s=?",
        TABLE.getName(),
        TABLE.userId,
        TABLE.type
    );
    /**
     * Each assignment() gives one "column=?" piece, so the six parameters are state, reason,
     * timeStamp, data, userId and type, in that order. BinderUpdate binds positions 1 to 6 in
     * exactly this order, so reordering either side puts values in the wrong columns.
     */
    private static final String SQL_UPDATE_BLOCK = String.format("UPDATE %s SET %s,%s,%s,%s WHERE %s AND %s",
        TABLE.getName(),
        TABLE.state.assignment(),
        TABLE.reason.assignment(),
        TABLE.timeStamp.assignment(),
        TABLE.data.assignment(),
        TABLE.userId.assignment(),
        TABLE.type.assignment()
    );


    /**
     * Each entry is bound with every column, and no generated row ID is written back to the entry.
     */
    public void insert(List<UserBlockEntry> users) throws DBaseException {
        insert(users, new BinderInsert());
    }

    /**
     * The SQL comes from the binder, so this runs the UPDATE statement and not an INSERT; entries
     * with no matching row change nothing.
     */
    public void update(final Collection<UserBlockEntry> users) throws DBaseException {
        insert(users, new BinderUpdate());  //update บน user_id +type
    }


    /**
     * No arguments are bound because the query has no placeholders. Example: a row with user "u42"
     * and type 3 is stored under the key "u42_3".
     */
    public Map<String, UserBlockEntry> getBlockedList() {
        return selectMap(SQL_ALL, new String[0], new BuilderUserBlock(TABLE),
            value -> key(value.getUserId(), value.getType()));

    }

    /**
     * Removes the rows that match each entry's user ID and type; the entry's other fields are
     * ignored.
     */
    public void delete(Collection<UserBlockEntry> users) throws DBaseException {
        update(users, new BinderDeleteByUserId());  //delete บน user_id +type
    }


    protected static class BinderDeleteByUserId extends Binder<UserBlockEntry> {

        @Override
        public void bind(UserBlockEntry user, SQLiteStatement statement) {
            statement.bindString(1, user.getUserId());
            statement.bindLong(2, user.getType());
        }

        @Override
        public String getQuery() {
            return SQL_DELETE_BLOCK;
        }
    }


    /**
     * Builds the map key used by getBlockedList, so callers can look up an entry from a user ID
     * and a type, e.g. key("u42", 3) gives "u42_3".
     */
    public static String key(String userId, int type) {
        return userId + "_" + type;
    }


    public ProviderBlockUsers(IHPDataContext dataContext) {
        super(dataContext);
    }

    @Override
    protected AbstractTable getTable() {
        return TABLE;
    }


    /**
     * Reads one cursor row into a new UserBlockEntry by column index, copying all six columns.
     */
    private static class BuilderUserBlock implements IEntryBuilder<UserBlockEntry> {

        private final TableUserBlock _table;

        BuilderUserBlock(TableUserBlock table) {
            _table = table;
        }

        @Override
        public UserBlockEntry create(Cursor cursor, IDbContext dbContext) {
            final String userId = cursor.getString(_table.userId.Index);
            int type = cursor.getInt(_table.type.Index);
            final UserBlockEntry unit = new UserBlockEntry();
            unit.setUserId(userId);
            unit.setType(type);
            unit.setState(cursor.getInt(_table.state.Index));
            unit.setReason(cursor.getInt(_table.reason.Index));
            unit.setTimeStamp(cursor.getString(_table.timeStamp.Index));
            unit.setData(cursor.getString(_table.data.Index));
            return unit;
        }
    }


    private static class BinderUpdate<T extends IUserBlock> extends Binder<T> {

        /**
         * Positions 1 to 4 fill the SET list and positions 5 and 6 fill the WHERE clause, matching
         * SQL_UPDATE_BLOCK.
         */
        @Override
        public void bind(IUserBlock user, SQLiteStatement statement) {
            statement.bindLong(1, user.getState());
            statement.bindLong(2, user.getReason());
            statement.bindString(3, user.getTimeStamp());
            statement.bindString(4, user.getData());
            statement.bindString(5, user.getUserId());
            statement.bindLong(6, user.getType());
        }

        @Override
        public String getQuery() {
            return SQL_UPDATE_BLOCK;
        }
    }


    private static class BinderInsert<T extends IUserBlock> extends Binder<T> {

        /**
         * Left empty, so any ID produced by the insert is not stored on the entry.
         */
        @Override
        public void update(IUserBlock what, int id) {
        }

        /**
         * SQLite parameters start at 1 while column indexes start at 0, so each value goes to its
         * column index plus one. This works only while the placeholders of getQueryInsertAll
         * follow the column index order.
         */
        @Override
        public void bind(IUserBlock user, SQLiteStatement statement) {
            TABLE.userId.bind(statement, TABLE.userId.Index + 1, user.getUserId());
            TABLE.type.bind(statement, TABLE.type.Index + 1, user.getType());
            TABLE.state.bind(statement, TABLE.state.Index + 1, user.getState());
            TABLE.reason.bind(statement, TABLE.reason.Index + 1, user.getReason());
            TABLE.timeStamp.bind(statement, TABLE.timeStamp.Index + 1, user.getTimeStamp());
            TABLE.data.bind(statement, TABLE.data.Index + 1, user.getData());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryInsertAll();
        }
    }


}
