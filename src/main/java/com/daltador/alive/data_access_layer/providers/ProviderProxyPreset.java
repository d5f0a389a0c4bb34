/*
 * Reads and writes proxy preset rows in the TProxyPreset table. Query methods pass fixed SQL,
 * sometimes with a parent-id condition or an ORDER BY appended, to the inherited select helpers,
 * which turn each row into a ProxyPreset; getByType passes ProxyBuilder explicitly. Inserts go
 * through BinderInsert, which binds each field at its column's Index and writes the generated id
 * back onto the entity. The static TABLE supplies both the positions ProxyBuilder reads and the
 * positions BinderInsert binds. The two stay in step only while those indices match the table's
 * select list and insert query.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.IProxyEntity;
import com.daltador.alive.entities.proxy.ProxyPreset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class realize access to Proxy entity.
 *
 */
public class ProviderProxyPreset extends ProviderEntity<ProxyPreset>
{
    /**
     * Built through create so that prepare runs on the table before any of the SQL strings below
     * are formatted from it.
     */
    private final static TableProxy TABLE = TableProxy.create("TProxyPreset");
    /**
     * Each query formats TABLE itself into the select list, so the table's string form decides
     * which columns every row carries and in what order.
     */
    private static final String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?", TABLE, TABLE.getName());
    private static final String SQL_SELECT_BY_OBJECT = String.format("SELECT %s FROM %s WHERE %s=?", TABLE, TABLE.getName(), TABLE.objectId);
    private static final String SqlSelectItemByParent = String.format("SELECT %s FROM %s WHERE parent_id=?", TABLE, TABLE.getName());
    private static final String SqlSelectItemByType = String.format("SELECT %s FROM %s WHERE type=?", TABLE, TABLE.getName());
    /**
     * Ends with WHERE so that callers append a condition, such as the parent-id condition from
     * getOR, and an optional ORDER BY.
     */
    private static final String SqlAllWhere = String.format("SELECT %s FROM %s WHERE ", TABLE, TABLE.getName());

    private final ProxyBuilder _builder = new ProxyBuilder();

    public ProviderProxyPreset(IHPAccountEnvironment environment)
    {
        super(environment);
    }

    @Override
    protected Table getTable()
    {
        return TABLE;
    }

    public ProxyPreset getById(int id)
    {
        // Passes -1, the same value getConnectionID returns, as the connection argument.
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, -1);
    }

    public List<ProxyPreset> getByObject(int objectId)
    {
        return select(SQL_SELECT_BY_OBJECT, new String[]{String.valueOf(objectId)}, -1);
    }

    public List<ProxyPreset> getByParentId(int parentId, ESorting sorting)
    {
        String where = SqlSelectItemByParent;
        // NONE appends nothing, so the rows come back in whatever order the database returns them.
        if (sorting != ESorting.NONE)
            where += getSorting(sorting);
        return select(where, new String[]{String.valueOf(parentId)}, -1);
    }

    public Map<Integer, List<ProxyPreset>> getMapByParent(int... parentIds)
    {
        // Sorting by parent id first keeps all rows of one parent adjacent, and the grouping loop
        // below depends on that.
        String sqlQuery = SqlAllWhere + getOR(TABLE.parentId, parentIds) + getSorting(ESorting.BY_PARENT_ID_and_SORT_KEY);
        Map<Integer, List<ProxyPreset>> map = new HashMap<>();
        List<ProxyPreset> array = new ArrayList<>();
        // Starts at 0, but the first row always begins a new list, whatever its parent id.
        int prev = 0;
        for (ProxyPreset proxy: select(sqlQuery, null, -1))
        {
            // Opens a new list each time the parent id changes. With sorted rows for parents 3, 3,
            // 5 the result is {3: [first, second], 5: [third]}. If rows of one parent were not
            // adjacent, the later run would replace the earlier list in the map.
            if (array.isEmpty() || prev != proxy.getParentId())
            {
                prev = proxy.getParentId();
                array = new ArrayList<>();
                map.put(prev, array);
            }
            array.add(proxy);
        }
        return map;
    }

    public List<ProxyPreset> getByParent(ESorting sorting, int... parentIds)
    {
        String sqlQuery = SqlAllWhere + getOR(TABLE.parentId, parentIds) + getSorting(sorting);
        return select(sqlQuery, null, -1);
    }

    public List<ProxyPreset> getByType(Common.EPresetType type)
    {
        return getByType(type, ESorting.NONE);
    }

    public List<ProxyPreset> getByType(Common.EPresetType type, ESorting sorting)
    {
        String where = SqlSelectItemByType;
        if (sorting != ESorting.NONE)
            where += getSorting(sorting);
        // The type column stores the enum's ordinal, so reordering the EPresetType constants
        // changes which rows match.
        return select(where, new String[]{String.valueOf(type.ordinal())}, _builder);
    }

    public <T extends ProxyPreset> void insert(Collection<T> preset) throws DBaseException
    {
        insert(preset, new BinderInsert<T>(), getConnection(-1));
    }

    public void deleteByProduct(int productId) throws DBaseException
    {
        execSQL(String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.productId), new String[]{String.valueOf(productId)});
    }

    public Map<String, IProxyEntity> getProxyMapNameByParent(int parentId)
    {
        // Delegates to the inherited overload with -1 as the first argument.
        return getProxyMapNameByParent(-1, parentId);
    }

    @Override
    protected int getConnectionID()
    {
        return -1;
    }

    private static class TableProxy extends Table
    {
        /**
         * Indices 1 to 11 are both the cursor positions ProxyBuilder reads and the statement
         * positions BinderInsert binds. The id column comes from the inherited table and is never
         * bound on insert.
         */
        public Column parentId = new Column("parent_id", 1);
        public Column sortKey = new Column("sort_key", 2);
        public Column type = new Column("type", 3);
        public Column state = new Column("state", 4);
        public Column name = new Column("name", 5);
        public Column image = new Column("image", 6);
        public Column productId = new Column("product_id", 7);
        public Column objectId = new Column("object_id", 8);
        public Column statFlag = new Column("stat_flag", 9);
        public Column playType = new Column("play_type", 10);
        public Column iconType = new Column("icon_type", 11);

        private TableProxy(String tableName)
        {
            super(tableName);
        }

        private static TableProxy create(String tableName)
        {
            TableProxy table = new TableProxy(tableName);
            prepare(table);
            return table;
        }
    }

    private static class ProxyBuilder implements IEntryBuilder<ProxyPreset>
    {
        @Override
        public ProxyPreset create(Cursor cursor, IDbContext dbContext)
        {
            final ProxyPreset proxy = new ProxyPreset();
            proxy.id = cursor.getInt(TABLE.id.Index);
            proxy.productId = cursor.getInt(TABLE.productId.Index);
            proxy.objectId = cursor.getInt(TABLE.objectId.Index);
            proxy.parentId = cursor.getInt(TABLE.parentId.Index);
            proxy.type = cursor.getInt(TABLE.type.Index);
            proxy.sortKey = cursor.getInt(TABLE.sortKey.Index);
            proxy.state = cursor.getInt(TABLE.state.Index);
            proxy.name = cursor.getString(TABLE.name.Index);
            proxy.image = cursor.getString(TABLE.image.Index);
            // stat_flag holds an EUsingState ordinal; a stored value outside the enum's range
            // throws ArrayIndexOutOfBoundsException here.
            proxy.usingState = Common.EUsingState.values()[cursor.getInt(TABLE.statFlag.Index)];
            proxy.playType = cursor.getInt(TABLE.playType.Index);
            proxy.iconType = cursor.getInt(TABLE.iconType.Index);
            return proxy;
        }
    }

    private static class BinderInsert<T extends ProxyPreset> extends Binder<T>
    {
        @Override
        public String getQuery()
        {
            return TABLE.getQueryInsert();
        }

        @Override
        public void update(T unit, int id)
        {
            // Receives the id the database assigned, so the caller's entities carry their row ids
            // after insert returns.
            unit.id = id;
        }

        @Override
        public void bind(T proxy, SQLiteStatement statement)
        {
            // Binding by column Index assumes the placeholders of getQueryInsert follow the same
            // column order. name and image go through bindString, which throws
            // IllegalArgumentException for null.
            statement.bindLong(TABLE.productId.Index, proxy.productId);
            statement.bindLong(TABLE.objectId.Index, proxy.objectId);
            statement.bindLong(TABLE.parentId.Index, proxy.parentId);
            statement.bindLong(TABLE.sortKey.Index, proxy.sortKey);
            statement.bindLong(TABLE.state.Index, proxy.state);
            statement.bindLong(TABLE.type.Index, proxy.type);
            statement.bindString(TABLE.name.Index, proxy.name);
            statement.bindString(TABLE.image.Index, proxy.image);
            statement.bindLong(TABLE.statFlag.Index, proxy.usingState.ordinal());
            statement.bindLong(TABLE.playType.Index, proxy.playType);
            statement.bindLong(TABLE.iconType.Index, proxy.iconType);
        }
    }
}
