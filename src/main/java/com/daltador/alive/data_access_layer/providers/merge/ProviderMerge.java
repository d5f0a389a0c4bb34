/*
 * Keeps merge records linking a proxy id, a product id and an object id in the TMerge table, each
 * tagged with an entry type. Subclasses choose that type through getEntryType, and both lookups
 * filter on it plus one id, building ProxyMerge objects with a shared builder that holds no state.
 * Inserts store whatever type each entity reports, not the subclass's. Connections come from
 * FactoryMaster.
 */
package com.daltador.alive.data_access_layer.providers.merge;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.FactoryMaster;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.HPAbstractProvider;
import com.daltador.alive.data_access_layer.providers.Table;
import com.daltador.alive.entities.proxy.IProxyMerge;
import com.daltador.alive.entities.proxy.ProxyMerge;

import java.util.Collection;
import java.util.List;

public abstract class ProviderMerge extends HPAbstractProvider {


    //region enums
    public enum EMergeEntryType {
        /**
         * code is the value kept in the type column and compared by the lookups.
         */
        NONE(0),
        FOLDER(1),
        GAME(2),
        PROFILE(3);

        //region fields
        public final int code;
        //endregion

        private EMergeEntryType(int code) {
            this.code = code;
        }
    }
    //endregion

    //region Table
    private static final TableMerge TABLE = TableMerge.create("TMerge");
    //endregion

    //region SQL query
    private static final EntryBuilder BUILDER = new EntryBuilder();

    /**
     * These strings read TABLE while the class initializes, so TABLE must stay declared above
     * them.
     */
    private static final String SQL_GET_BY_PROXY =
            String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
                    TABLE, TABLE.getName(), TABLE.proxyId, TABLE.type);

    private static final String SQL_GET_BY_PRODUCT =
            String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
                    TABLE, TABLE.getName(), TABLE.productId, TABLE.type);
    //endregion

    public ProviderMerge(IHPDataContext dataContext) {
        super(dataContext);
    }

    //region HPAbstractProvider overrides
    @Override
    protected Table getTable() {
        return TABLE;
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext dataContext) {
        return new FactoryMaster(dataContext);
    }
    //endregion

    public List<ProxyMerge> getByProxy(int id) {
        // Returns rows with this proxy id and this provider's type;
        // ProviderMergeGame.getByProxy(7) binds "7" and "2".
        return select(SQL_GET_BY_PROXY, new String[]{String.valueOf(id),
                String.valueOf(getEntryType())}, BUILDER);
    }

    public List<ProxyMerge> getByProduct(int id) {
        // Same filter on the product id, with the two arguments built by getArgs.
        return select(SQL_GET_BY_PRODUCT, getArgs(id, getEntryType()), BUILDER);
    }


    public <T extends IProxyMerge> void insert(Collection<T> unit) throws DBaseException {
        // After each row is written, BinderInsert.update copies the new row id into that entity.
        insert(unit, new BinderInsert<T>());
    }

    //region abstract methods
    protected abstract int getEntryType();
    //endregion

    //region inherited methods
    @Override
    protected int getConnectionID() {
        return -1;
    }
    //endregion

    //region connection binders
    private static class BinderInsert<T extends IProxyMerge> extends Binder<T> {

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // The entity's own entry type is bound, not the provider's, so getByProxy and
            // getByProduct find the row only through the subclass whose code equals it.
            statement.bindLong(TABLE.proxyId.Index, unit.getProxyId());
            statement.bindLong(TABLE.productId.Index, unit.getProductId());
            statement.bindLong(TABLE.objectId.Index, unit.getObjectId());
            statement.bindLong(TABLE.type.Index, unit.getEntryType());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        @Override
        public void update(T unit, int id) {
            unit.setId(id);
        }
    }
    //endregion

    //region builder
    private static class EntryBuilder implements IEntryBuilder<ProxyMerge> {
        @Override
        public ProxyMerge create(Cursor cursor, IDbContext dataContext) {
            // Fields are read by fixed column index; the builder keeps no state, so one static
            // instance serves every subclass.
            ProxyMerge ret = new ProxyMerge();
            ret.id = cursor.getInt(TABLE.id.Index);
            ret.proxyId = cursor.getInt(TABLE.proxyId.Index);
            ret.productId = cursor.getInt(TABLE.productId.Index);
            ret.objectId = cursor.getInt(TABLE.objectId.Index);
            ret.type = cursor.getInt(TABLE.type.Index);
            return ret;
        }
    }
    //endregion

    //region tables
    protected static class TableMerge extends Table {
        //region columns
        public Column proxyId;
        public Column productId;
        public Column objectId;
        public Column type;
        //endregion

        //region construct
        private TableMerge(String name) {
            // Indexes 1 to 4 serve both as insert parameter positions and as cursor positions; id
            // comes from Table.
            super(name);

            //region columns
            proxyId = new Column("proxy_id", 1);
            productId = new Column("product_id", 2);
            objectId = new Column("object_id", 3);
            type = new Column("type", 4);
            //endregion
        }

        private static TableMerge create(String name) {
            TableMerge ret = new TableMerge(name);
            // prepare runs only after every column has been assigned.
            prepare(ret);
            return ret;
        }
        //endregion
    }
    //endregion
}
