/*
 * Keeps cached web data in its own table, reached through a FactoryCache connection with
 * connection ID -3 instead of the local or master database. Each row is looked up by its type
 * string. Inserts and deletes are batched through the inherited update method with a binder that
 * supplies the SQL and binds one item. Reads build an EntryCache per row, or use a caller-supplied
 * builder that turns the rows into a list.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.cache.EntryCache;
import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.data_access_layer.connection.FactoryCache;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderCache extends HPAbstractProvider {

    public static final TableWeb TABLE = TableWeb.create("TWeb");
    private static final BuilderCache BUILDER = new BuilderCache();

    /**
     * The select list is whatever TABLE's string form yields, and the filter names the type column
     * literally.
     */
    private static final String SQL_SELECT_BY_TYPE = String.format("SELECT %s FROM %s WHERE type=?",
        TABLE,
        TABLE.getName()
    );


    public ProviderCache(IHPDataContext dataContext) {
        super(dataContext);
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext dataContext) {
        return new FactoryCache(dataContext);
    }

    /**
     * The caller's builder produces the entire list from the result, so selectSingle returns that
     * list.
     */
    public <T extends JsonEntry> List<T> getByType(String type, IEntryBuilder<List<T>> builder) {
        return selectSingle(SQL_SELECT_BY_TYPE, new String[]{type}, getConnection(), builder, null);
    }

    public EntryCache getByType(EWebCache key) {
        return getByType(key.getKey());
    }

    /**
     * Yields one EntryCache built by BUILDER for the given type key.
     */
    public EntryCache getByType(String key) {
        return selectSingle(SQL_SELECT_BY_TYPE, new String[]{key}, getConnection(), BUILDER, null);
    }

    /**
     * Sent through update because the binder's INSERT OR REPLACE text decides what is executed.
     */
    public void insert(final List<EntryCache> caches) throws DBaseException {
        update(caches, new BinderInsert());
    }

    /**
     * Wraps the single entry in a one-element list so that it takes the same batch path.
     */
    public void insert(final EntryCache cache) throws DBaseException {
        final List<EntryCache> caches = new ArrayList<>(1);
        caches.add(cache);
        insert(caches);
    }

    public void delete(final EWebCache... types) throws DBaseException {
        // A null or empty call returns before any connection or statement is used.
        if (types == null || types.length == 0) {
            return;
        }
        // The varargs are copied into a list because the inherited update works on a collection.
        final List<EWebCache> keys = new ArrayList<>(types.length);
        Collections.addAll(keys, types);
        update(keys, new BinderDeleteType());
    }

    @Override
    protected int getConnectionID() {
        return -3;
    }

    /**
     * The id column is read here even though TableWeb does not declare it, so it comes from the
     * base Table.
     */
    private static class BuilderCache implements IEntryBuilder<EntryCache> {
        @Override
        public EntryCache create(Cursor cursor, IDbContext dbContext) {
            final EntryCache result = new EntryCache();
            result.setId(cursor.getInt(TABLE.id.Index));
            result.setState(cursor.getInt(TABLE.state.Index));
            result.setType(cursor.getString(TABLE.type.Index));
            result.setData(cursor.getString(TABLE.data.Index));
            result.setDate(cursor.getLong(TABLE.date.Index));
            return result;
        }
    }

    /**
     * The id column is left out of the insert, so SQLite assigns it. Whether REPLACE removes an
     * older row depends on the table's unique constraints.
     */
    private static class BinderInsert extends Binder<EntryCache> {

        @Override
        public String getQuery() {
            // Columns are listed as state, type, data, date, which is not their index order (date
            // is 3, data is 4), so bind must follow this list and not the indexes.
            return String.format("INSERT OR REPLACE INTO %s (%s,%s,%s,%s) VALUES (?,?,?,?)",
                TABLE.getName(),
                TABLE.state,
                TABLE.type,
                TABLE.data,
                TABLE.date
            );
        }

        @Override
        public void bind(EntryCache cache, SQLiteStatement statement) {
            statement.bindLong(1, cache.getState());
            statement.bindString(2, cache.getType());
            statement.bindString(3, cache.getData());
            statement.bindLong(4, cache.getDate());
        }

    }

    /**
     * Deletes every row whose type equals the enum's key string.
     */
    protected static class BinderDeleteType extends Binder<EWebCache> {

        @Override
        public String getQuery() {
            return String.format("DELETE FROM %s WHERE %s=?",
                TABLE.getName(),
                TABLE.type
            );
        }

        @Override
        public void bind(EWebCache cache, SQLiteStatement statement) {
            statement.bindString(1, cache.getKey());
        }
    }

    /**
     * Column indexes 1 to 4 are the cursor positions BuilderCache reads from.
     */
    public static class TableWeb extends Table {

        public Column state = new Column("state", 1);
        public Column type = new Column("type", 2);
        public Column date = new Column("date", 3);
        public Column data = new Column("data", 4);

        private TableWeb(String name) {
            super(name);
        }

        /**
         * The column fields are set up while the constructor runs, so prepare must be called after
         * construction to see them; the private constructor forces callers through this method.
         */
        private static TableWeb create(String name) {
            final TableWeb table = new TableWeb(name);
            prepare(table);
            return table;
        }
    }
}
