/*
 * Stores proxy folder rows in the table "TProxyFolder". It supports lookup by id or parent, a name
 * map by parent, bulk insert and delete, reassigning parents, and deleting every row of one
 * product. Queries come from static strings built from the table's field list and name, and each
 * read and write passes connection id -1, the same value getConnectionID returns. The build method
 * maps a cursor row to a ProxyFolder and sets its media location from the data context's storage.
 * Inserts bind each value at its column's own index and then write the new id back through the
 * binder's update.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.proxy.IProxyEntity;
import com.daltador.alive.entities.proxy.ProxyFolder;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProviderProxyFolder extends ProviderEntity<ProxyFolder> {
    /**
     * Static, so one prepared table description is shared by every provider instance, and the
     * query strings below are built from it once when the class loads.
     */
    private static final TableProxy TABLE = TableProxy.create("TProxyFolder");
    private static final String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?", TABLE.getFields(), TABLE.getName());
    private static final String SqlSelectItemByParent = String.format("SELECT %s FROM %s WHERE parent_id=?", TABLE.getFields(), TABLE.getName());
    /**
     * Selects the rows of one type, grouped by parent and then ordered by sort key within each
     * parent.
     */
    private static final String SqlSelectOrderedByParent = String.format("SELECT %s FROM %s WHERE type=? ORDER BY parent_id,sort_key", TABLE.getFields(), TABLE.getName());

    public ProviderProxyFolder(IHPAccountEnvironment profile) {
        super(profile);
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    public ProxyFolder getById(int id) {
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, -1);
    }

    public List<ProxyFolder> getByParentId(int parentId, ESorting sorting) {
        String sql = SqlSelectItemByParent;
        // Adds the fragment from getSorting only when some sorting is asked for; with NONE the
        // rows come back in whatever order the database gives.
        if (sorting != ESorting.NONE) {
            sql += getSorting(sorting);
        }
        return select(sql, new String[]{String.valueOf(parentId)}, -1);
    }

    public Map<String, IProxyEntity> getProxyMapNameByParent(int parentId) {
        // Passes -1 as the first argument, the same value this provider uses as its connection id
        // everywhere else.
        return getProxyMapNameByParent(-1, parentId);
    }

    /// ////////////////////////////////////////////// Append //////////////////////////////////////////////////////////

    public <T extends ProxyFolder> void insert(List<T> src) throws DBaseException {
        insert(src, new BinderInsert<>(), getConnection(-1));
    }

    public <V extends ProxyFolder> void delete(Collection<V> src) throws DBaseException {
        deleteEntries(src, getConnection(-1));
    }

    public <T extends ProxyFolder> void updateParent(Collection<T> src) throws DBaseException {
        // Uses the parent-update binder, so only the parent column of each row changes.
        update(src, new BinderUpdateParent<>(), getConnection(-1));
    }

    public void deleteByProduct(int productId) throws DBaseException {
        // Removes every folder row whose product column matches, whatever its parent or type.
        String query = String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.productId);
        execSQL(query, new String[]{String.valueOf(productId)}, getConnection(-1));
    }

    @Override
    protected ProxyFolder build(Cursor cursor, IDbContext dataContext) {
        ProxyFolder entry = new ProxyFolder();
        entry.id = cursor.getInt(TABLE.id.Index);
        entry.productId = cursor.getInt(TABLE.productId.Index);
        entry.objectId = cursor.getInt(TABLE.objectId.Index);
        entry.parentId = cursor.getInt(TABLE.parentId.Index);
        entry.type = cursor.getInt(TABLE.type.Index);
        entry.sortKey = cursor.getInt(TABLE.sortKey.Index);
        entry.state = cursor.getInt(TABLE.state.Index);
        entry.name = cursor.getString(TABLE.name.Index);
        entry.image = cursor.getString(TABLE.image.Index);
        // The stored flag is read as an enum ordinal. For example, 0 gives the first EUsingState
        // constant, and a value at or above the number of constants throws.
        entry.usingState = Common.EUsingState.values()[cursor.getInt(TABLE.statFlag.Index)];
        // This is the only use of the data context here; every other field comes straight from the
        // cursor.
        entry.setMediaLocation(dataContext.getStorage());
        return entry;
    }

    @Override
    protected int getConnectionID() {
        return -1;
    }

    // Table>---------------->

    private static class TableProxy extends Table {
        /**
         * Each index is used both as the cursor position in build and as the bind position in
         * BinderInsert.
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

        private TableProxy(String name) {
            super(name);
        }

        /**
         * Calls Table.prepare before the instance is returned, so callers never get an unprepared
         * table.
         */
        private static TableProxy create(String name) {
            TableProxy table = new TableProxy(name);
            Table.prepare(table);
            return table;
        }
    }

    // Binders>---------------->

    private static class BinderInsert<T extends ProxyFolder> extends Binder<T> {
        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        @Override
        public void bind(T entry, SQLiteStatement statement) {
            statement.bindLong(TABLE.productId.Index, entry.productId);
            statement.bindLong(TABLE.objectId.Index, entry.objectId);
            statement.bindLong(TABLE.parentId.Index, entry.parentId);
            statement.bindLong(TABLE.sortKey.Index, entry.sortKey);
            statement.bindLong(TABLE.state.Index, entry.state);
            statement.bindLong(TABLE.type.Index, entry.type);
            statement.bindString(TABLE.name.Index, entry.name);
            statement.bindString(TABLE.image.Index, entry.image);
            // The enum is stored by ordinal, so reordering EUsingState's constants would change
            // the meaning of rows already saved.
            statement.bindLong(TABLE.statFlag.Index, entry.usingState.ordinal());
        }

        @Override
        public void update(T entry, int id) {
            entry.id = id;
        }
    }

    /**
     * Placeholder 1 takes the new parent and placeholder 2 the row id. For example, an entry with
     * id 5 and parent 3 runs the update with parent set to 3 where id is 5.
     */
    private static class BinderUpdateParent<T extends ProxyFolder> extends Binder<T> {
        @Override
        public String getQuery() {
            return String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE.getName(), TABLE.parentId, TABLE.id);
        }

        @Override
        public void bind(T entry, SQLiteStatement statement) {
            statement.bindLong(1, entry.getParentId());
            statement.bindLong(2, entry.getId());
        }
    }

}
