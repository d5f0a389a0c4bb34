/*
 * Keeps product records in a local table and fetches product lists or single products from the
 * remote store. Reads build SQL from the table's field list and name, and the nested builder turns
 * each row into a Product. Inserts go through a binder that fills one insert statement per entry
 * and then copies the id it is handed back onto the entity. The two fetch methods build a request
 * from the account's request context, app language and device type, and catch every exception,
 * logging it and returning an empty list or null. The single-item insert and delete wrap the
 * entity in a one-element list and reuse the list overloads.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.data_access_layer.providers.tables.TableProducts;
import com.daltador.alive.entities.products.Product;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.store.RequestProducts;
import com.daltador.alive.rest.request.store.RequestSingleProduct;
import com.daltador.alive.rest.response.store.ResponseProducts;

import java.util.ArrayList;
import java.util.List;

public class ProviderProduct extends MasterDBProvider {
    /**
     * Created per provider instance and passed to both the builder and the insert binder, so reads
     * and the insert query use the same column indexes.
     */
    private final TableProducts TABLE = TableProducts.create("TProducts", "tprod");

    private final IAccountContext _accountContext;
    /**
     * One builder, created in the constructor, is reused for every select.
     */
    private final ProductBuilder BUILDER;

    /**
     * Field initializers run after the super call and before this body, so TABLE is already set
     * when the builder is created here.
     */
    public ProviderProduct(IAccountContext profile) {
        super(profile.getDataContext());
        _accountContext = profile;
        BUILDER = new ProductBuilder(TABLE);
    }

    private IAccountContext getEnvironment() {
        return _accountContext;
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    public Product getById(int nID) {
        // The id is an int, so it is formatted straight into the SQL rather than bound, and LIMIT
        // 1 keeps the result to at most one row.
        String sql = String.format("SELECT %s FROM %s WHERE %s=%s LIMIT 1", TABLE.getFields(), TABLE.getName(), TABLE.id, String.valueOf(nID));
        return selectSingle(sql, BUILDER, null);
    }

    public Product getById(String productId) {
        // The string product id is bound as a parameter instead of being inserted into the SQL
        // text.
        String sql = String.format("SELECT %s FROM %s WHERE %s=? LIMIT 1", TABLE.getFields(), TABLE.getName(), TABLE.productId);
        return selectSingle(sql, new String[]{productId}, BUILDER, null);
    }

    public List<Product> getAllProducts() {
        // Rows come back ordered by the size column, largest first.
        String sql = String.format("SELECT %s FROM %s ORDER BY %s DESC", TABLE.getFields(), TABLE.getName(), TABLE.size);
        return select(sql, BUILDER);
    }

    /// ////////////////////////////////////////////// Fetch//////////////////////////////////////////////////////////

    public List<IProduct> fetchProducts(int productType) {
        List<IProduct> result;
        try {
            IAccountContext profile = getEnvironment();
            RequestProducts request = new RequestProducts(profile.getRequestContext());
            request.setLanguage(HPLanguageHelper.getCurrentAppLanguage(profile));
            request.setDeviceType(My.Device.getDeviceType());
            request.setProductType(productType);

            ResponseProducts response = request.execute();
            // A null or unsuccessful response yields a new empty list instead of null. Only a
            // successful response passes its own product list through.
            result = (response == null || !response.isSuccessful()) ? new ArrayList<>() : response.getProducts();
        } catch (Exception e) {
            result = new ArrayList<>();
            LogWriter.e(e);
        }
        return result;
    }

    public IProduct fetchProduct(String productID) {
        // Stays null if executing the request throws; otherwise it holds whatever execute
        // returned.
        IProduct result = null;
        try {
            IAccountContext profile = getEnvironment();
            RequestSingleProduct request = new RequestSingleProduct(profile.getRequestContext());
            request.setLanguage(HPLanguageHelper.getCurrentAppLanguage(profile));
            request.setDeviceType(My.Device.getDeviceType());
            request.setResponseType(1);
            request.setProductId(productID);
            result = request.execute();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return result;
    }

    /// ////////////////////////////////////////////// Update //////////////////////////////////////////////////////////

    public void delete(final IProduct info) throws DBaseException {
        // Wraps the single entity so that the list overload does the actual delete.
        List<IProduct> src = new ArrayList<>(1);
        src.add(info);
        delete(src);
    }

    public void delete(final List<IProduct> src) throws DBaseException {
        deleteEntries(src);
    }

    private Product build(Cursor cursor) {
        Product _info = new Product();
        _info.setId(cursor.getInt(TABLE.id.Index));
        _info.setProductId(cursor.getString(TABLE.productId.Index));
        _info.setTitle(cursor.getString(TABLE.title.Index));
        _info.setDescription(cursor.getString(TABLE.description.Index));
        _info.setImage(cursor.getString(TABLE.image.Index));
        _info.setFile(cursor.getString(TABLE.location.Index));
        _info.setVersion(cursor.getInt(TABLE.version.Index));
        _info.setState(cursor.getInt(TABLE.state.Index));
        _info.setType(cursor.getInt(TABLE.type.Index));
        _info.setSize(cursor.getInt(TABLE.size.Index));
        _info.setData(cursor.getString(TABLE.data.Index));
        return _info;
    }


    /// ////////////////////////////////////////////// Append //////////////////////////////////////////////////////////

    public void insert(IProduct entity) throws DBaseException {
        // Wraps the single entity so that the list overload does the actual insert.
        List<IProduct> src = new ArrayList<>(1);
        src.add(entity);
        insert(src);
    }

    public void insert(List<IProduct> src) throws DBaseException {
        // A new binder is created for each call; it holds no state except the table.
        insert(src, new BinderInsert(TABLE));
    }

    /**
     * Fills a Product from the cursor's current row, reading each column at the index its Column
     * object holds; the data context argument is not used.
     */
    private static class ProductBuilder implements IEntryBuilder<Product> {
        private final TableProducts _table;

        public ProductBuilder(TableProducts table) {
            _table = table;
        }

        @Override
        public Product create(Cursor cursor, IDbContext dataContext) {
            Product _info = new Product();
            _info.setId(cursor.getInt(_table.id.Index));
            _info.setProductId(cursor.getString(_table.productId.Index));
            _info.setTitle(cursor.getString(_table.title.Index));
            _info.setDescription(cursor.getString(_table.description.Index));
            _info.setImage(cursor.getString(_table.image.Index));
            _info.setFile(cursor.getString(_table.location.Index));
            _info.setVersion(cursor.getInt(_table.version.Index));
            _info.setState(cursor.getInt(_table.state.Index));
            _info.setType(cursor.getInt(_table.type.Index));
            _info.setSize(cursor.getInt(_table.size.Index));
            _info.setData(cursor.getString(_table.data.Index));
            return _info;
        }
    }

    /**
     * Bind positions 1 to 10 are written out by hand, so they have to match the placeholder order
     * of the table's insert query. Android's bindString does not accept null, so every string
     * property has to be non-null before an insert.
     */
    private static class BinderInsert<T extends IProduct> extends Binder<T> {
        private final TableProducts _table;

        public BinderInsert(TableProducts table) {
            _table = table;
        }

        @Override
        public String getQuery() {
            return _table.getQueryInsert();
        }

        @Override
        public void bind(T entry, SQLiteStatement statement) {
            statement.bindString(1, entry.getProductId());
            statement.bindString(2, entry.getTitle());
            statement.bindString(3, entry.getDescription());
            statement.bindString(4, entry.getImage());
            statement.bindString(5, entry.getFile());
            statement.bindLong(6, entry.getVersion());
            statement.bindLong(7, entry.getState());
            statement.bindLong(8, entry.getType());
            statement.bindLong(9, entry.getSize());
            statement.bindString(10, entry.getData());
        }

        @Override
        public void update(T entry, int id) {
            entry.setId(id);
        }
    }

}
