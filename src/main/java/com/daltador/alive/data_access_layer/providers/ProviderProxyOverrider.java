/*
 * Stores proxy overrider rows in the table "TProxyOverrider", with a full listing, lookup by id,
 * bulk insert and delete, parent reassignment and deletion by product. The structure matches the
 * folder provider, but it has no uuid column and sets no media location while reading. Every read
 * and write passes connection id -1, the same value getConnectionID returns. Inserts bind values
 * at each column's index and copy the id they are handed back onto the entity. Parent updates bind
 * only the new parent and the row id.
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
import com.daltador.alive.entities.proxy.ProxyOverrider;

import java.util.Collection;
import java.util.List;

public class ProviderProxyOverrider extends ProviderEntity<ProxyOverrider> {
    /**
     * Prepared once when the class loads; every instance and every static query string below share
     * it.
     */
    private static final TableProxy TABLE = TableProxy.create("TProxyOverrider");
    private static final String SqlSelectAll = String.format("SELECT %s FROM %s", TABLE, TABLE.getName());
    private static final String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?", TABLE, TABLE.getName());

    public ProviderProxyOverrider(IHPAccountEnvironment profile) {
        super(profile);
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    public List<ProxyOverrider> getAll() {
        // Passes null arguments because the listing query has no placeholders.
        return select(SqlSelectAll, null, -1);
    }

    public ProxyOverrider getById(int id) {
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, -1);
    }

    /// ////////////////////////////////////////////// Append //////////////////////////////////////////////////////////

    public <T extends ProxyOverrider> void insert(List<T> src) throws DBaseException {
        insert(src, new BinderInsert<>(), getConnection(-1));
    }

    public <V extends ProxyOverrider> void delete(Collection<V> src) throws DBaseException {
        deleteEntries(src, getConnection(-1));
    }

    public <T extends ProxyOverrider> void updateParent(Collection<T> src) throws DBaseException {
        // Only the parent column changes; every other field of the rows stays as stored.
        update(src, new BinderUpdateParent<>(), getConnection(-1));
    }

    public void deleteByProduct(int productId) throws DBaseException {
        // Deletes all overrider rows of the product, whatever their parent.
        String query = String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.productId);
        execSQL(query, new String[]{String.valueOf(productId)}, getConnection(-1));
    }

    @Override
    protected ProxyOverrider build(Cursor cursor, IDbContext dataContext) {
        ProxyOverrider entry = new ProxyOverrider();
        entry.id = cursor.getInt(TABLE.id.Index);
        entry.productId = cursor.getInt(TABLE.productId.Index);
        entry.objectId = cursor.getInt(TABLE.objectId.Index);
        entry.parentId = cursor.getInt(TABLE.parentId.Index);
        entry.type = cursor.getInt(TABLE.type.Index);
        entry.sortKey = cursor.getInt(TABLE.sortKey.Index);
        entry.state = cursor.getInt(TABLE.state.Index);
        entry.name = cursor.getString(TABLE.name.Index);
        entry.image = cursor.getString(TABLE.image.Index);
        // The stored flag must be a valid EUsingState ordinal; for example, 1 gives the second
        // constant, and an out-of-range value throws.
        entry.usingState = Common.EUsingState.values()[cursor.getInt(TABLE.statFlag.Index)];
        return entry;
    }

    @Override
    protected int getConnectionID() {
        return -1;
    }

    // Table>---------------->

    private static class TableProxy extends Table {
        /**
         * Each index is both the cursor position read in build and the bind position used in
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
         * Table.prepare runs before the table is returned, so the static TABLE is ready before any
         * query string is built from it.
         */
        private static TableProxy create(String name) {
            TableProxy table = new TableProxy(name);
            Table.prepare(table);
            return table;
        }
    }

    // Binders>---------------->

    private static class BinderInsert<T extends ProxyOverrider> extends Binder<T> {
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
            // Saved by ordinal, so reordering the EUsingState constants would change how existing
            // rows are read.
            statement.bindLong(TABLE.statFlag.Index, entry.usingState.ordinal());
        }

        @Override
        public void update(T entry, int id) {
            entry.id = id;
        }
    }

    /**
     * Placeholder 1 takes the new parent id and placeholder 2 the row id. For example, an entry
     * with id 8 and parent 2 sets parent 2 on row 8.
     */
    private static class BinderUpdateParent<T extends ProxyOverrider> extends Binder<T> {
        @Override
        public String getQuery() {
            // The table is formatted from getName here, as in the
            // folder provider.
            return String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE.getName(), TABLE.parentId, TABLE.id);
        }

        @Override
        public void bind(T entry, SQLiteStatement statement) {
            statement.bindLong(1, entry.getParentId());
            statement.bindLong(2, entry.getId());
        }
    }


}
