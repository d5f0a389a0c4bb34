/*
 * Provides a base for repository readers whose rows become entities with an id, parent id, sort
 * key and name. Connections are looked up per connection id, and when none is cached, a new one is
 * added with a factory built from the product id that ProviderProduct returns for that id. Generic
 * select helpers run a raw query, turn each row into an object through either a supplied builder
 * or the subclass's build override, and always close the cursor. Lightweight proxy reads fetch
 * only _id, parent_id, sort_key and name, and helpers build ORDER BY and OR clauses as SQL text.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.DbRepository;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.data_access_layer.connection.FactoryItem;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.entities.products.Product;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.IProxyEntity;
import com.daltador.alive.entities.proxy.ProxyEntity;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ProviderEntity<T extends IProxyEntity> extends HPAbstractProvider {
    private final IHPAccountEnvironment _environment;
    /**
     * Stateless, so one instance is shared by every provider subclass.
     */
    private static final ProxyBuilder PROXY_BUILDER = new ProxyBuilder();

    protected ProviderEntity(IHPAccountEnvironment environment) {
        super(environment.getDataContext());
        _environment = environment;
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext context) {
        // getConnectionID returns 0 in this class, so this factory uses the product with connect
        // id 0.
        int connectId = getConnectionID();
        Product product = new ProviderProduct(_environment).getById(connectId);
        return new FactoryItem(context, product.getProductId());
    }

    private HPConnectionFactory getFactory(int connectId, IHPDataContext context) {
        Product product = new ProviderProduct(_environment).getById(connectId);
        return new FactoryItem(context, product.getProductId());
    }

    /**
     * Reuses the connection cached on the data context; otherwise it registers a new one, so later
     * calls with the same id get that connection back.
     */
    protected IRepositoryConnection getConnection(int connectId) {
        IHPDataContext context = getContext();
        IRepositoryConnection connection = context.getConnection(connectId);
        return connection != null
                ? connection
                : context.addConnection(connectId, getFactory(connectId, context));
    }

    public List<IProxyEntity> getProxyByParent(int connId, int parentId) {
        return getProxyByParent(connId, parentId, ESorting.NONE);
    }

    public List<IProxyEntity> getProxyByParent(int connId, int parentId, ESorting sortMode) {
        // With ESorting.NONE the sorting is empty, so the query ends after the parent_id
        // condition.
        String sql = String.format("SELECT %s,%s,%s,%s FROM %s WHERE %s=? %s",
                "_id", "parent_id", "sort_key", "name", getTable().getName(), "parent_id", getSorting(sortMode));
        return select(sql, new String[]{String.valueOf(parentId)}, getConnection(connId), PROXY_BUILDER);
    }


    public Map<String, IProxyEntity> getProxyMapNameByParent(int connId, int parentId) {
        String sql = String.format("SELECT %s,%s,%s,%s FROM %s WHERE %s=?",
                "_id", "parent_id", "sort_key", "name", getTable().getName(), "parent_id");
        // Names are keyed case-insensitively, so when two rows differ only in letter case the
        // later row replaces the earlier one.
        Map<String, IProxyEntity> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Cursor cursor = null;
        try {
            cursor = rawQuery(sql, new String[]{String.valueOf(parentId)}, getConnection(connId));
            while (cursor.moveToNext()) {
                IProxyEntity entry = PROXY_BUILDER.create(cursor, null);
                result.put(entry.getName(), entry);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * Maps each sort mode to an ORDER BY clause with a leading space, so it can be appended
     * straight after a WHERE condition; NONE gives an empty string.
     */
    protected String getSorting(ESorting sort) {
        String sortOrder;
        switch (sort) {
            case BY_SORT_KEY:
                sortOrder = " ORDER BY sort_key";
                break;
            case BY_NAME:
                sortOrder = " ORDER BY fullName COLLATE UNICODE ASC";
                break;
            case BY_PARENT_ID_and_SORT_KEY:
                sortOrder = " ORDER BY parent_id,sort_key";
                break;
            default:
                sortOrder = "";
                break;
        }
        return sortOrder;
    }

    protected String getOR(Column column, int... values) {
        return getOR(column.Name, values);
    }

    /**
     * For column "type" and values 1 and 2 the result is "type=1 OR type=2"; with no values it is
     * an empty string.
     */
    protected String getOR(String columnName, int... values) {
        StringBuilder orAdd = new StringBuilder();
        int i = 0, size = values.length;
        for (int value : values) {
            orAdd.append(columnName).append("=").append(value);
            if (++i < size) orAdd.append(" OR ");
        }
        return orAdd.toString();
    }

    /**
     * Builds rows through the subclass's build override; any exception yields an empty list, and
     * the cursor is closed either way.
     */
    protected List<T> select(String query, String[] args, int connId) {
        Cursor cursor = null;
        List<T> result;
        try {
            IRepositoryConnection connection = getConnection(connId);
            cursor = DbRepository.rawQuery(query, args, connection);
            // The cursor's row count sets the list capacity up front.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(build(cursor, connection.getContext()));
            }
        } catch (Exception e) {
            result = new ArrayList<>();
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    protected <V extends T> List<V> select(String sql, int connId, IEntryBuilder<V> builder) {
        return select(sql, null, connId, builder);
    }

    /**
     * Same as the untyped select, but the supplied builder creates each row.
     */
    protected <V extends T> List<V> select(String sql, String args[], int connId, IEntryBuilder<V> builder) {
        Cursor cursor = null;
        List<V> result;
        try {
            IRepositoryConnection connection = getConnection(connId);
            cursor = DbRepository.rawQuery(sql, args, connection);
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(builder.create(cursor, connection.getContext()));
            }
        } catch (Exception e) {
            result = new ArrayList<>();
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    protected T selectSingle(String query, String[] args, int connId) {
        return selectSingle(query, args, getConnection(connId));
    }

    /**
     * Returns only the first row, or null when there are no rows or the query throws.
     */
    private T selectSingle(String query, String[] args, IRepositoryConnection connection) {
        Cursor cursor = null;
        T item = null;
        try {
            cursor = DbRepository.rawQuery(query, args, connection);
            if (cursor.moveToNext()) {
                item = build(cursor, connection.getContext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return item;
    }

    /**
     * Returns null by default; subclasses override it so the untyped select paths can create
     * objects.
     */
    protected T build(Cursor cursor, IDbContext context) {
        return null;
    }

    @Override
    protected int getConnectionID() {
        return 0;
    }

    private static class ProxyBuilder implements IEntryBuilder<IProxyEntity> {
        @Override
        public IProxyEntity create(Cursor cursor, IDbContext context) {
            // Reads columns 0 to 3 in the order _id, parent_id, sort_key, name used by the proxy
            // queries above.
            int i = 0;
            return new ProxyEntity(
                    cursor.getInt(i++),
                    cursor.getInt(i++),
                    cursor.getInt(i++),
                    cursor.getString(i++),
                    null);
        }
    }

    public enum ESorting {
        NONE,
        BY_SORT_KEY,
        BY_NAME,
        BY_PARENT_ID_and_SORT_KEY
    }

    /**
     * Binds the sort key first and the id second, matching the two placeholders in the update
     * query.
     */
    protected static class BinderSortKey<V extends IProxyEntity> extends Binder<V> {
        private final String _table;

        public BinderSortKey(String table) {
            _table = table;
        }

        @Override
        public String getQuery() {
            return String.format("UPDATE %s SET %s=? WHERE %s=?",
                    _table, "sort_key", "_id");
        }

        @Override
        public void bind(V unit, SQLiteStatement statement) {
            statement.bindLong(1, unit.getSortKey());
            statement.bindLong(2, unit.getId());
        }
    }
}
