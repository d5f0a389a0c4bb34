/*
 * Stores download queue entries in the TQueue table and reads them back as DownloadEntry objects.
 * Reads run prebuilt SELECT strings through the inherited select method with one shared
 * EntryBuilder. Inserts, updates and deletes hand a collection to the inherited insert or update
 * together with a Binder that fills each prepared statement. Single-entry overloads wrap the entry
 * in a one-item list and reuse the collection path. TABLE fixes the column indexes that both the
 * binders and the builder depend on.
 */
package com.daltador.alive.data_access_layer.providers.merge;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseConfigException;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.IDownloadEntry;
import com.daltador.alive.data_access_layer.connection.FactoryDownloads;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.providers.HPAbstractProvider;
import com.daltador.alive.data_access_layer.providers.Table;
import com.daltador.alive.installation.DownloadEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProviderDownloads extends HPAbstractProvider {
    /**
     * Declared before the SQL strings because their static initializers read TABLE; if it were
     * moved below them, class initialization would see a null TABLE.
     */
    private static final TableDownloads TABLE = TableDownloads.create("TQueue");

    //region SQL query
    private static final String SQL_SELECT_ALL =
            String.format("SELECT %s FROM %s WHERE %s ORDER BY %s",
                    TABLE, TABLE.getName(), TABLE.state.assignment(), TABLE.timeStamp);

    /**
     * Selects every row whose state differs from the single bound argument, ordered by time stamp;
     * getInProgress binds 2 here.
     */
    private static final String SQL_SELECT_ALL_IN_PROGRESS =
            String.format("SELECT %s FROM %s WHERE %s!=? ORDER BY %s",
                    TABLE, TABLE.getName(), TABLE.state, TABLE.timeStamp);
    //endregion

    private final EntryBuilder _builder;

    //region construct
    public ProviderDownloads(IHPDataContext dataContext) {
        super(dataContext);
        // The builder keeps this data context so each entry it builds is rooted at that context's
        // media library path.
        _builder = new EntryBuilder(dataContext);
    }
    //endregion

    //region HPAbstractProvider overrides
    @Override
    protected Table getTable() {
        return TABLE;
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext dataContext) {
        // Each call returns a new FactoryDownloads bound to the given context.
        return new FactoryDownloads(dataContext);
    }
    //endregion

    public List<DownloadEntry> getAll(int state) {
        // SQL_SELECT_ALL has one placeholder in its state condition, and this single argument
        // fills it, so only rows in the given state come back, ordered by time stamp; getAll(1)
        // binds the string "1".
        return select(SQL_SELECT_ALL, new String[]{String.valueOf(state)}, _builder);
    }

    public List<DownloadEntry> getInProgress() {
        // Returns every entry whose state is not 2, ordered by time stamp.
        return select(SQL_SELECT_ALL_IN_PROGRESS, new String[]{String.valueOf(2)}, _builder);
    }

    public <T extends IDownloadEntry> void insert(T entry) throws DBaseException {
        // Capacity 1 because the list only carries this entry into the collection insert.
        List<T> list = new ArrayList<>(1);
        list.add(entry);
        insert(list);
    }

    public <T extends IDownloadEntry> void insert(Collection<T> unit) throws DBaseException {
        // A fresh BinderInsert per call; after each row is written, its update callback stores the
        // new row id in that entry.
        insert(unit, new BinderInsert<T>());
    }

    public void delete(Collection<Integer> list) throws DBaseException {
        // The integers are row ids; deletion runs through the inherited update with a
        // delete-by-key binder for this table.
        update(list, new BinderDeleteByKey(TABLE.getName()));
    }

    public  <T extends IDownloadEntry> void deleteEntry(T entry) throws DBaseException {
        // Wraps the entry in a list and routes it through deleteEntries.
        deleteEntries(toList(entry));
    }

    public <T extends IDownloadEntry> void update(T entry) throws DBaseException {
        update(toList(entry));
    }

    public <T extends IDownloadEntry> void update(Collection<T> list) throws DBaseException {
        // Each entry's row is rewritten from all of its fields and matched by its id.
        update(list, new BinderUpdate<T>());
    }

    //region inherited methods
    @Override
    protected int getConnectionID() {
        return -4;
    }
    //endregion

    //region connection binders
    private static class BinderUpdate<T extends IDownloadEntry> extends Binder<T> {

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // Each column writes its own value into the statement, in the same order as the
            // columns are declared.
            TABLE.state.bind(statement, unit.getState());
            TABLE.product.bind(statement, unit.getProductNotation());
            TABLE.scheme.bind(statement, unit.getScheme());
            TABLE.fileToken.bind(statement, unit.getFileToken());
            TABLE.length.bind(statement, unit.getLength());
            TABLE.position.bind(statement, unit.getPosition());
            TABLE.offset.bind(statement, unit.getOffset());
            TABLE.timeStamp.bind(statement, unit.getTimeStamp());
            TABLE.header.bind(statement, unit.getHeader());
            // The id is bound last, at index TABLE.size(), so the key placeholder of the update
            // query must sit at that position for the right row to change.
            statement.bindLong(TABLE.size(), unit.getId());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryUpdate();
        }
    }

    /**
     * The id column is never bound here, so the row key comes from the insert itself and update(T,
     * int) copies it back into the entry.
     */
    private static class BinderInsert<T extends IDownloadEntry> extends Binder<T> {
        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // Android's bindString and bindBlob throw IllegalArgumentException on null, so
            // product, scheme, file token and header must be non-null before insert.
            statement.bindLong(TABLE.state.Index, unit.getState());
            statement.bindString(TABLE.product.Index, unit.getProductNotation());
            statement.bindString(TABLE.scheme.Index, unit.getScheme());
            statement.bindString(TABLE.fileToken.Index, unit.getFileToken());
            statement.bindLong(TABLE.length.Index, unit.getLength());
            statement.bindLong(TABLE.position.Index, unit.getPosition());
            statement.bindLong(TABLE.offset.Index, unit.getOffset());
            statement.bindLong(TABLE.timeStamp.Index, unit.getTimeStamp());
            statement.bindBlob(TABLE.header.Index, unit.getHeader());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        @Override
        public void update(T unit, int id) {
            // Storing the generated key lets later update or deleteEntry calls on this same object
            // match its row.
            unit.setId(id);
        }
    }
    //endregion

    //region builder
    private static class EntryBuilder implements IEntryBuilder<DownloadEntry> {
        private final IHPDataContext _dataContext;

        public EntryBuilder(IHPDataContext dataContext) {
            _dataContext = dataContext;
        }

        /**
         * The dataContext argument is ignored; the media path comes from the context given at
         * construction. Any failure while reading the cursor or building the entry is rethrown as
         * DBaseConfigException.
         */
        @Override
        public DownloadEntry create(Cursor cursor, IDbContext dataContext) {
            try {
                DownloadEntry entry = new DownloadEntry(new File(_dataContext.getMediaLibraryPath()));
                // Fields are read by fixed column index, which assumes the select list produced
                // from TABLE keeps that same order.
                entry.setId(cursor.getInt(TABLE.id.Index));
                entry.setState(cursor.getInt(TABLE.state.Index));
                entry.setScheme(cursor.getString(TABLE.scheme.Index));
                entry.setFileToken(cursor.getString(TABLE.fileToken.Index));
                entry.setLength(cursor.getInt(TABLE.length.Index));
                entry.setPosition(cursor.getInt(TABLE.position.Index));
                entry.setOffset(cursor.getInt(TABLE.offset.Index));
                entry.setTimeStamp(cursor.getLong(TABLE.timeStamp.Index));
                entry.setProductNotation(cursor.getString(TABLE.product.Index));
                entry.setHeader(cursor.getBlob(TABLE.header.Index));
                return entry;
            } catch (Exception ex) {
                throw new DBaseConfigException(ex);
            }
        }
    }
    //endregion

    //region tables
    private static class TableDownloads extends Table {
        //region columns
        public Column state;
        public Column product;
        public Column scheme;
        public Column fileToken;
        public Column length;
        public Column position;
        public Column offset;
        public Column timeStamp;
        public Column header;
        //endregion

        //region construct
        private TableDownloads(String name) {
            // Indexes 1 to 9 serve both as statement parameter positions and as cursor positions;
            // the id column is not declared here and comes from Table.
            super(name);

            //region columns
            state = new Column("state", 1);
            product = new Column("product", 2);
            scheme = new Column("scheme", 3);
            fileToken = new Column("file_token", 4);
            length = new Column("length", 5);
            position = new Column("position", 6);
            offset = new Column("offset", 7);
            timeStamp = new Column("time_stamp", 8);
            header = new Column("header", 9);
            //endregion
        }

        private static TableDownloads create(String name) {
            TableDownloads ret = new TableDownloads(name);
            // prepare runs only after the constructor has assigned every column, so it sees the
            // complete table.
            prepare(ret);
            return ret;
        }
        //endregion
    }
    //endregion
}
