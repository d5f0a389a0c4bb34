/*
 * Base class for SQLite providers that read rows into Java objects and write objects back through
 * binders. Subclasses supply a connection id, a connection factory and the table they own.
 * getConnection looks up the connection in the shared data context and creates it through the
 * factory the first time. Each select helper runs a raw query, turns every row into an object with
 * an IEntryBuilder, skips null results and gathers the rest into a list, map or SparseArray. On
 * any exception a select helper logs it and returns an empty collection (or the default value),
 * closing the cursor in finally. Write helpers hand off to DbRepository and let DBaseException
 * reach the caller.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.BinderCheck;
import com.daltador.alive.common.data_access_layer.connection.DbRepository;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.data_access_layer.providers.IKeys;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class HPAbstractProvider {

    /**
     * Counts sqlite_master rows of a given type and name, so the result is 0 or 1 for a table
     * lookup.
     */
    private static final String SQL_HAS_ENTRY = "SELECT COUNT(*) FROM sqlite_master WHERE type=? AND name=?";

    /**
     * Holds connections by id for every provider sharing this context; getConnection reads from it
     * and registers new connections in it.
     */
    private final IHPDataContext _dataContext;

    protected HPAbstractProvider(IHPDataContext dataContext) {
        _dataContext = dataContext;
    }

    protected abstract int getConnectionID();

    protected abstract HPConnectionFactory getFactory(IHPDataContext dataContext);

    protected abstract AbstractTable getTable();

    protected IRepositoryConnection getConnection() {
        int connectionID = getConnectionID();
        IRepositoryConnection connectionRepository = _dataContext.getConnection(connectionID);
        // No connection yet for this id, so one is built with the subclass factory and stored in
        // the context for later calls.
        if (connectionRepository == null)
            connectionRepository = _dataContext.addConnection(connectionID, getFactory(_dataContext));
        return connectionRepository;
    }

    protected IHPDataContext getContext() {
        return _dataContext;
    }

    //region Select
    protected <V> List<V> select(String query, IEntryBuilder<V> builder) {
        // Passing null args means the query must contain no placeholders.
        return select(query, null, getConnection(), builder);
    }

    protected <V> List<V> select(String query, String[] args, IEntryBuilder<V> builder) {
        return select(query, args, getConnection(), builder);
    }

    protected <V> List<V> select(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder) {
        Cursor cursor = null;
        List<V> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            // Sized from the row count, but rows for which the builder returns null are skipped,
            // so the list can be shorter than the cursor.
            objects = new ArrayList<>(cursor.getCount());

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null)
                    objects.add(bean);
            }
        } catch (Exception e) {
            // Any failure, including one thrown by the builder mid-loop, drops the rows already
            // built. Callers cannot tell an error from an empty result.
            LogWriter.e(e);
            objects = new ArrayList<>();
        } finally {
            // The cursor is still null when rawQuery itself threw.
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <K, V extends IKey<K>> Map<K, V> selectMap(String query, String[] args, IEntryBuilder<V> builder) {
        return selectMap(query, args, getConnection(), builder);
    }

    protected <K, V extends IKey<K>> Map<K, V> selectMap(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder) {
        Cursor cursor = null;
        Map<K, V> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            // Presized so the map does not grow while filling: 10 rows give (int)(10/0.7)+1 = 15.
            objects = new HashMap<>(getHashMapCapacity(cursor.getCount()));

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null)
                    objects.put(bean.getPrimaryKey(), bean);
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new HashMap<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <K, V> Map<K, V> selectMap(String query, String[] args, IEntryBuilder<V> builder, IKeySelector<V, K> keyGetter) {
        return selectMap(query, args, getConnection(), builder, keyGetter);
    }

    /**
     * Same as the primary-key map, but the key comes from keyGetter, so the bean type need not
     * implement IKey.
     */
    protected <K, V> Map<K, V> selectMap(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder, IKeySelector<V, K> keyGetter) {
        Cursor cursor = null;
        Map<K, V> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            objects = new HashMap<>(getHashMapCapacity(cursor.getCount()));

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null)
                    objects.put(keyGetter.getKey(bean), bean);
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new HashMap<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <V> SparseArray<V> selectSparseArray(String query, String[] args, IEntryBuilder<V> builder, IKeySelector<V, Integer> keyGetter) {
        return selectSparseArray(query, args, getConnection(), builder, keyGetter);
    }

    /**
     * Integer keys from keyGetter are unboxed into the SparseArray; a repeated key keeps the last
     * row.
     */
    protected <V> SparseArray<V> selectSparseArray(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder, IKeySelector<V, Integer> keyGetter) {
        Cursor cursor = null;
        SparseArray<V> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            objects = new SparseArray<>();

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null)
                    objects.put(keyGetter.getKey(bean), bean);
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new SparseArray<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <K, V extends IKey<Integer>> SparseArray<V> selectSparseArray(String query, String[] args, IEntryBuilder<V> builder) {
        return selectSparseArray(query, args, getConnection(), builder);
    }

    protected <K, V extends IKey<Integer>> SparseArray<V> selectSparseArray(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder) {
        Cursor cursor = null;
        SparseArray<V> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            objects = new SparseArray<>();

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                // The Integer primary key is unboxed for the SparseArray.
                if (bean != null)
                    objects.put(bean.getPrimaryKey(), bean);
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new SparseArray<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String query, String[] args, IEntryBuilder<V> builder) {
        return selectGroups(query, args, getConnection(), builder);
    }

    /**
     * Collects every row sharing a primary key into one list, keeping cursor order within each
     * list.
     */
    protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder) {
        Cursor cursor = null;
        Map<K, List<V>> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            objects = new HashMap<>(getHashMapCapacity(cursor.getCount()));

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null) {
                    // The first row for a key creates its list; later rows append to it.
                    if (!objects.containsKey(bean.getPrimaryKey()))
                        objects.put(bean.getPrimaryKey(), new ArrayList<V>());
                    objects.get(bean.getPrimaryKey()).add(bean);
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new HashMap<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String query, String[] args, IEntryBuilder<V> builder, IKeySelector<V, K> keyGetter) {
        return selectGroups(query, args, getConnection(), builder, keyGetter);
    }

    /**
     * Grouping works as in the primary-key version, except that keyGetter decides the group.
     */
    protected <K, V extends IKey<K>> Map<K, List<V>> selectGroups(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder, IKeySelector<V, K> keyGetter) {
        Cursor cursor = null;
        Map<K, List<V>> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            objects = new HashMap<>(getHashMapCapacity(cursor.getCount()));

            V bean;
            K key;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null) {
                    key = keyGetter.getKey(bean);
                    if (!objects.containsKey(key))
                        objects.put(key, new ArrayList<V>());
                    objects.get(key).add(bean);
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new HashMap<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <K, V extends IKey<K>> Map<K, V> selectLinkedMap(String query, String[] args, IEntryBuilder<V> builder) {
        return selectLinkedMap(query, args, getConnection(), builder);
    }

    protected <K, V extends IKey<K>> Map<K, V> selectLinkedMap(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder) {
        Cursor cursor = null;
        Map<K, V> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            // LinkedHashMap keeps cursor order. A repeated key keeps the position of its first row
            // but the value of its last row.
            objects = new LinkedHashMap<>(getHashMapCapacity(cursor.getCount()));

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null)
                    objects.put(bean.getPrimaryKey(), bean);
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new LinkedHashMap<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }

    protected <K, V extends IKeys<K>> Map<K, V> selectMultiMap(String query, String[] args, IEntryBuilder<V> builder) {
        return selectMultiMap(query, args, getConnection(), builder);
    }

    protected <K, V extends IKeys<K>> Map<K, V> selectMultiMap(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder) {
        Cursor cursor = null;
        Map<K, V> objects;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            objects = new HashMap<>(getHashMapCapacity(cursor.getCount()));

            V bean;
            while (cursor.moveToNext()) {
                bean = builder.create(cursor, connectionRepository.getContext());
                if (bean != null) {
                    // Each bean is stored under its primary key and then under each extra key from
                    // getKeys. A later bean whose key collides replaces the earlier entry, and
                    // values() can hold one bean several times.
                    objects.put(bean.getPrimaryKey(), bean);
                    Collection<K> keys = bean.getKeys();
                    if (keys != null && !keys.isEmpty()) {
                        for (K k : keys) {
                            objects.put(k, bean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            objects = new HashMap<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return objects;
    }
    //endregion

    //region Select Single

    protected boolean hasTable() {
        // BuilderInteger reads the count from column 0. A failed query yields the default 0, so an
        // error reads as a missing table.
        int count = selectSingle(SQL_HAS_ENTRY, new String[]{"table", getTable().getName()}, getConnection(), new BuilderInteger(), 0);
        return count > 0;
    }

    protected <V> V selectSingle(String query, IEntryBuilder<V> builder, V defValue) {
        return selectSingle(query, null, getConnection(), builder, defValue);
    }

    protected <V> V selectSingle(String query, String[] args, IEntryBuilder<V> builder, V defValue) {
        return selectSingle(query, args, getConnection(), builder, defValue);
    }

    protected <V> V selectSingle(String query, String[] args, IRepositoryConnection connectionRepository, IEntryBuilder<V> builder, V defValue) {
        Cursor cursor = null;
        // Only the first row is read. defValue is returned when there is no row or the query
        // fails, but a builder that returns null gives null.
        V obj = defValue;
        try {
            cursor = DbRepository.rawQuery(query, args, connectionRepository);
            if (cursor.moveToNext())
                obj = builder.create(cursor, connectionRepository.getContext());
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return obj;
    }
    //endregion

    //region Modification
    protected <T> void insert(Iterable<T> collection, Binder<T> binder, SQLiteDatabase db) throws DBaseException {
        // Works on a raw SQLiteDatabase instead of a provider connection, so the caller chooses
        // the database.
        DbRepository.insert(collection, binder, db);
    }

    protected <T> void insert(Iterable<T> collection, Binder<T> binder) throws DBaseException {
        insert(collection, binder, getConnection());
    }

    protected <T> void insert(Iterable<T> collection, Binder<T> binder, IRepositoryConnection connectionRepository) throws DBaseException {
        DbRepository.insert(collection, binder, connectionRepository);
    }

    protected <T> void insert(Iterable<T> collection, BinderCheck<T> binder) throws DBaseException {
        // The BinderCheck overload always uses this provider's own connection.
        DbRepository.insert(collection, binder, getConnection());
    }

    protected Cursor rawQuery(String query, String[] args) throws DBaseException {
        // The returned cursor is not closed here; the caller must close it.
        return rawQuery(query, args, getConnection());
    }

    protected Cursor rawQuery(String query, String[] args, IRepositoryConnection connectionRepository) throws DBaseException {
        return DbRepository.rawQuery(query, args, connectionRepository);
    }

    protected void execSQL(String query) throws DBaseException {
        // For statements without bind arguments.
        DbRepository.execSql(query, getConnection());
    }

    protected void execSQL(String query, String[] args) throws DBaseException {
        execSQL(query, args, getConnection());
    }

    protected void execSQL(String query, String[] args, IRepositoryConnection connectionRepository) throws DBaseException {
        DbRepository.execSql(query, args, connectionRepository);
    }

    protected <T> void update(Collection<T> objects, Binder<T> binder) throws DBaseException {
        DbRepository.update(objects, binder, getConnection());
    }

    protected <T> void update(Collection<T> objects, Binder<T> binder, IRepositoryConnection connectionRepository) throws DBaseException {
        DbRepository.update(objects, binder, connectionRepository);
    }

    public <V extends IEntry> void deleteEntries(Collection<V> collection) throws DBaseException {
        // Each entry is deleted by its getId value in the _id column of this provider's table. The
        // DELETE statement runs through DbRepository.update with one bind per entry.
        deleteEntries(collection, getConnection());
    }

    protected <V extends IEntry> void deleteEntries(Collection<V> objects, IRepositoryConnection connectionRepository) throws DBaseException {
        DbRepository.update(objects, new BinderDeleteByEntry(getTable().getName()), connectionRepository);
    }
    //endregion

    //region Utils
    protected static String[] getArgs(int... args) {
        // Turns ints into selection arguments: (3, 7) gives {"3", "7"}.
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        return strings;
    }

    protected static String getArgsString(Integer... args) {
        // Joins with commas and no quotes, for inlining into an IN clause: (1, 2, 3) gives
        // "1,2,3". An empty input gives "".
        return TextUtils.join(",", args);
    }

    protected static String getINArgs(Collection<Integer> args) {
        return TextUtils.join(",", args);
    }

    protected static <T> String getArgsString(Collection<T> args) {
        // Builds a quoted, comma-separated list: values a and it's give 'a','it''s'. A null
        // element becomes the text 'null'.
        StringBuilder list = new StringBuilder();
        boolean isFirst = true;
        for (T arg : args) {
            // The comma goes before every element except the first, so there is no trailing
            // separator.
            if (isFirst)
                isFirst = false;
            else
                list.append(",");
            list.append("'");
            // single quotes are doubled so a value cannot close the SQL literal
            list.append(String.valueOf(arg).replace("'", "''"));
            list.append("'");
        }
        return list.toString();
    }

    protected static <T> List<T> toList(T item) {
        // Capacity 1, since exactly one item is added.
        List<T> items = new ArrayList<>(1);
        items.add(item);

        return items;
    }

    protected static <K, V> Map<K, V> toMap(K key, V item) {
        Map<K, V> items = new HashMap<>();
        items.put(key, item);

        return items;
    }

    protected static int optInt(Cursor cursor, Column column) {
        // Reads the precomputed column index held by the Column, with no name lookup.
        return cursor.getInt(column.Index);
    }

    protected static int optInt(Cursor cursor, int index) {
        return cursor.getInt(index);
    }

    protected static int optInt(Cursor cursor, String columnName) {
        // Resolves the column index by name on every call; prefer the Column overload inside row
        // loops.
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    protected static String optString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    public static int getHashMapCapacity(int size) {
        // Sizes a HashMap to hold size entries without rehashing. 0 gives 1, and 20 gives
        // (int)(28.57)+1 = 29.
        return (int) (size / 0.7f) + 1;
    }
    //endregion

    //region Binders
    public static class BinderDeleteByKey extends Binder<Integer> {
        /**
         * Column compared against the bound key; the short constructor uses _id.
         */
        private final String _key;
        private final String _table;

        public BinderDeleteByKey(String table) {
            this(table, "_id");
        }

        public BinderDeleteByKey(String table, Column key) {
            this(table, key.Name);
        }

        public BinderDeleteByKey(String table, String key) {
            super();
            _key = key;
            _table = table;
        }

        @Override
        public String getQuery() {
            // The table and key names are formatted into the SQL text, not bound, so they must
            // come from code and not from data.
            return String.format("DELETE FROM %s WHERE %s=?", _table, _key);
        }

        @Override
        public void bind(Integer key, SQLiteStatement statement) {
            // The single placeholder takes the integer key, widened to long.
            statement.bindLong(1, key);
        }
    }

    /**
     * Deletes one row per entry by matching its getId value against _id in the given table.
     */
    protected static class BinderDeleteByEntry<T extends IEntry> extends Binder<T> {
        private final String _table;

        public BinderDeleteByEntry(String table) {
            super();
            _table = table;
        }

        @Override
        public String getQuery() {
            return String.format("DELETE FROM %s WHERE %s=?", _table, "_id");
        }

        @Override
        public void bind(T object, SQLiteStatement statement) {
            statement.bindLong(1, object.getId());
        }
    }
    //endregion

    //region Builders
    protected static class BuilderInteger implements IEntryBuilder<Integer> {
        @Override
        public Integer create(Cursor cursor, IDbContext context) {
            // Reads column 0 as an int, for COUNT or single-column queries.
            return cursor.getInt(0);
        }
    }

    /**
     * Builds parent objects from a joined query in which each parent row repeats once per child
     * row. Rows must be ordered so that all rows of one parent are consecutive. The current parent
     * is kept in _item between calls. An instance must not be reused for another query, or that
     * query's first row may be attached to the old parent.
     */
    protected static abstract class Joiner<T extends IContainer<V>, V> implements IEntryBuilder<T> {
        private T _item;
        private IEntryBuilder<T> _builder;
        private IEntryBuilder<V> _builderSubItem;

        public Joiner(IEntryBuilder<T> builder, IEntryBuilder<V> builderSubItem) {
            super();
            _builder = builder;
            _builderSubItem = builderSubItem;
        }

        @Override
        public T create(Cursor cursor, IDbContext context) {
            T item = null;
            // With rows (1,a), (1,b), (2,c): row 1 creates parent 1 and returns it, and a is
            // added. Row 2 keeps the same parent and returns null, so the select loop skips it,
            // and b is added. Row 3 creates and returns parent 2.
            if (_item == null || isNextLeft(_item, cursor)) {
                item = _builder.create(cursor, context);
                _item = item;
            }
            final V subItem = _builderSubItem.create(cursor, context);
            // A null sub-item, as from an outer join row with no child, adds nothing, so the
            // parent can end up with no children.
            if (subItem != null)
                _item.addSubItem(subItem);
            // Returns null for continuation rows; select loops only keep non-null results, so each
            // parent is collected once.
            return item;
        }

        protected abstract boolean isNextLeft(T item, Cursor cursor);
    }

    public static class BuilderJoin<T extends IContainer<V>, V> extends Joiner<T, V> {
        /**
         * Cursor column holding the parent id, 0 by default.
         */
        private int _idIndex;

        public BuilderJoin(IEntryBuilder<T> builder, IEntryBuilder<V> builderSubItem) {
            this(builder, builderSubItem, 0);
        }

        public BuilderJoin(IEntryBuilder<T> builder, IEntryBuilder<V> builderSubItem, int idIndex) {
            super(builder, builderSubItem);
            _idIndex = idIndex;
        }

        @Override
        protected boolean isNextLeft(T item, Cursor cursor) {
            // A new parent begins when the current parent's getId differs from the id in this row.
            return item.getId() != cursor.getInt(_idIndex);
        }

    }
    //endregion

}
