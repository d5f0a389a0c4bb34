/*
 * Reads and writes MessageDecorator rows of the TMsgDecor table through the inherited query
 * helpers, with a cache from the data context in front of the database. Every read goes through
 * BuilderMsgDecor, which returns the cached object for a row id when there is one and otherwise
 * builds it from the cursor and caches it. Inserts use insert-or-ignore and write each new row id
 * back into its item. Items with a positive id are then cached and passed to ProviderFtsMessage.
 * Deletes run as an update batch and then evict the ids from the cache, while updates leave the
 * cache untouched.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.cache.MsgDecoratorCache;
import com.daltador.alive.data_access_layer.providers.tables.TableMsgDecorator;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.provider.IAppProviderDecorators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ProviderMsgDecorator extends ProviderLocal implements IAppProviderDecorators
{
    /**
     * Shared by every SQL string and both binders; each column's Index is the bind position the
     * binders use.
     */
    public static final TableMsgDecorator TABLE 		= TableMsgDecorator.create("TMsgDecor", null, 0);
    /**
     * Each query passes TABLE itself as the first format argument, so the select list is the table
     * object's string form, while getName() supplies the table name.
     */
    private static final String SQL_SELECT_BY_ID		= String.format("SELECT %s FROM %s WHERE %s=?",
            ProviderMsgDecorator.TABLE, ProviderMsgDecorator.TABLE.getName(), ProviderMsgDecorator.TABLE.id);
    /**
     * getNotSent binds 0 to both placeholders, so this returns rows whose decorId is zero or
     * negative and whose state is 0.
     */
    private static final String SQL_SELECT_NOT_SENT		= String.format("SELECT %s FROM %s WHERE %s<=? AND %s=?",
            ProviderMsgDecorator.TABLE, ProviderMsgDecorator.TABLE.getName(), ProviderMsgDecorator.TABLE.decorId, ProviderMsgDecorator.TABLE.state);

    /**
     * The bound message id is compared with decorId; for chat 7 and messageId 100 this returns
     * rows of chat 7 with decorId 100 or more.
     */
    private static final String SQL_SELECT_FILTER_BY_ID	= String.format("SELECT %s FROM %s WHERE  %s=? AND %s >=?",
            ProviderMsgDecorator.TABLE, ProviderMsgDecorator.TABLE.getName(), ProviderMsgDecorator.TABLE.chatId, ProviderMsgDecorator.TABLE.decorId);
    /**
     * Same as the id filter, except the OR also keeps rows with decorId zero or below, so with
     * messageId 100 a row with decorId 0 is returned too.
     */
    private static final String SQL_SELECT_FILTER_BY_GUID	= String.format("SELECT %s FROM %s WHERE  %s=? AND (%s >= ? OR %s <= 0)",
            ProviderMsgDecorator.TABLE, ProviderMsgDecorator.TABLE.getName(), ProviderMsgDecorator.TABLE.chatId, ProviderMsgDecorator.TABLE.decorId, ProviderMsgDecorator.TABLE.decorId);
    private static final String SQL_SELECT_BY_PARENT  	= String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
            ProviderMsgDecorator.TABLE, ProviderMsgDecorator.TABLE.getName(), ProviderMsgDecorator.TABLE.chatId, ProviderMsgDecorator.TABLE.parentId);

    private static final String SQL_SELECT_BY_MESSAGE_NUMBER	= String.format("SELECT %s FROM %s WHERE  %s=? AND %s=?",
            ProviderMsgDecorator.TABLE, ProviderMsgDecorator.TABLE.getName(), ProviderMsgDecorator.TABLE.chatId, ProviderMsgDecorator.TABLE.messageNumber);
    /**
     * Matches on both row id and chat id, so an id that belongs to another chat yields no row.
     */
    private static final String SQL_SELECT_BY_LOCAL_CHAT_ID = String.format("SELECT %s FROM %s WHERE %s=? AND %s=?",
            ProviderMsgDecorator.TABLE, ProviderMsgDecorator.TABLE.getName(), ProviderMsgDecorator.TABLE.id, ProviderMsgDecorator.TABLE.chatId);

    /**
     * Used only to build a ProviderFtsMessage after an insert.
     */
    private IHPAccountEnvironment _environment;
    private IHPAccountEnvironment getEnvironment() { return _environment; }
    /**
     * Created once in the constructor with the cache looked up at that moment; every query of this
     * provider shares this builder and its cache.
     */
    private BuilderMsgDecor BUILDER;
    /**
     * Looked up from the data context on each call rather than stored.
     */
    private MsgDecoratorCache getCache() { return getContext().getMessageDecoratorCache(); }

    public ProviderMsgDecorator(IHPAccountEnvironment env)
    {
        super(env.getDataContext());

        _environment = env;
        BUILDER = new BuilderMsgDecor(TABLE, getCache());
    }

    @Override
    protected Table getTable() { return TABLE; }

    @Override
    public MessageDecorator getById(int id)
    {
        // Checks the cache first, and queries only on a miss; the builder caches what it builds,
        // so a second call for the same id is served from the cache.
        MessageDecorator item = getCache().get(id);
        if (item == null)
            item = selectSingle(SQL_SELECT_BY_ID, new String[] {String.valueOf(id)}, BUILDER, null);
        return item;
    }

    /**
     * Always queries, because the chat id has to be checked; if the id is already cached, the
     * builder still returns the cached instance.
     */
    public MessageDecorator getById(int id, int localChatId) { return selectSingle(SQL_SELECT_BY_LOCAL_CHAT_ID, getArgs(id, localChatId), BUILDER, null); }
    /**
     * Returns every matching row, so the list may be empty or hold several decorators.
     */
    public List<MessageDecorator> getByMessageNumber(int localChatId, int messageNumber) { return select(SQL_SELECT_BY_MESSAGE_NUMBER, new String[] {String.valueOf(localChatId), String.valueOf(messageNumber)}, BUILDER); }

    @Override
    public SparseArray<MessageDecorator> getFilterByMessageId(int localChatId, int messageId) {
        // Rows are chosen by decorId against messageId, but the SparseArray is keyed by each
        // item's getMessageId().
        return selectSparseArray(SQL_SELECT_FILTER_BY_ID, new String[] {String.valueOf(localChatId), String.valueOf(messageId)}, BUILDER, new IKeySelector<MessageDecorator, Integer>(){

            @Override
            public Integer getKey(MessageDecorator item) { return item.getMessageId(); }
        });
    }

    public List<MessageDecorator> getByParent(int localChatId, int parentId)
    {
        // This runs SQL_SELECT_BY_PARENT, so rows of the chat whose parentId equals the given id
        // are returned.
        return select(SQL_SELECT_BY_PARENT, new String[] {String.valueOf(localChatId), String.valueOf(parentId)}, BUILDER);
    }

    @Override
    public Map<String, MessageDecorator> getFilterByGuid(int localChatId, int messageId) {
        // Keyed by getUuid(); rows whose decorId is zero or negative are included as well, through
        // SQL_SELECT_FILTER_BY_GUID.
        return selectMap(SQL_SELECT_FILTER_BY_GUID, new String[] {String.valueOf(localChatId), String.valueOf(messageId)}, BUILDER, new IKeySelector<MessageDecorator, String>() {

            @Override
            public String getKey(MessageDecorator item) {
                return item.getUuid();
            }
        });
    }


    @Override
    public <T extends MessageDecorator> void insert(Iterable<T> items) throws DBaseException
    {
        // The batch runs first so that BinderInsert.update has written each row id into its item,
        // because the loop below depends on those ids.
        insert(items, new BinderInsert());
        List<MessageDecorator> decorators = new ArrayList<>();
        // Only items with a positive id after the insert are cached and collected; the others are
        // left out of both.
        for (T decor : items)
            if (decor.getId() > 0) {
                getCache().put(decor);
                decorators.add(decor);
            }
        // A ProviderFtsMessage is created only when at least one item qualified, and it receives
        // all of them in one call.
        if (decorators.size() > 0)
            new ProviderFtsMessage(getEnvironment()).insertDecorators(decorators);

    }

    @Override
    public <T extends MessageDecorator> void update(Collection<T> items) throws DBaseException { update(items, new BinderUpdate()); }

    public void update(MessageDecorator item) throws DBaseException
    {
        // Wraps the single item in a list so that it goes through the same batch path.
        List<MessageDecorator> decorators = new ArrayList<>();
        decorators.add(item);
        update(decorators, new BinderUpdate());
    }

    @Override
    public List<MessageDecorator> getNotSent() { return select(SQL_SELECT_NOT_SENT, new String[] {String.valueOf(0), String.valueOf(0)}, BUILDER); }

    @Override
    public void delete(int id) throws DBaseException
    {
        // Goes through the collection overload so that the cache is evicted the same way.
        List<Integer> list = new ArrayList<>();
        list.add(id);
        delete(list);
    }

    @Override
    public void delete(Collection<Integer> ids) throws DBaseException {
        // Deletion runs as an update batch with a key-bound delete binder; the deleted ids then
        // leave the cache.
        update(ids, new HPAbstractProvider.BinderDeleteByKey(TABLE.getName()));
        for (Integer id : ids)
            getCache().remove(id);
    }

    /**
     * Turns a cursor row into a MessageDecorator, and a cached instance takes precedence over the
     * row's contents.
     */
    public static class BuilderMsgDecor extends AbstractEntryBuilder<MessageDecorator>
    {
        private final TableMsgDecorator _table;
        private MsgDecoratorCache _cache;

        public BuilderMsgDecor(TableMsgDecorator table, MsgDecoratorCache cache)
        {
            _table = table;
            _cache = cache;
        }

        @Override
        public MessageDecorator create(Cursor cursor, IDbContext context)
        {
            // A row whose id column is null yields null instead of a decorator.
            if (cursor.isNull(_table.id.Index))
                return null;

            int id = getInt(cursor, _table.id);
            // A cached instance is returned as it is, and no column of the current row is copied
            // into it, so for that id the cached values win over the database values.
            MessageDecorator decorator = _cache.get(id);
            if (decorator == null)
            {
                decorator = new MessageDecorator(getString(cursor, _table.guid));

                decorator.setId(id);
                decorator.setDecorId(getInt(cursor, _table.decorId));
                decorator.setUserId(getInt(cursor, _table.userId));
                decorator.setParentId(getInt(cursor, _table.parentId));
                decorator.setChatId(getInt(cursor, _table.chatId));

                decorator.setType(getInt(cursor, _table.type));
                decorator.setSubType(getInt(cursor, _table.subType));
                decorator.setState(getInt(cursor, _table.state));
                decorator.setDateString(getString(cursor, _table.date));

                decorator.setData(getString(cursor, _table.data));
                decorator.setName(getString(cursor, _table.name));
                decorator.setStatus(getInt(cursor, _table.status));

                decorator.setMessageNumber(getInt(cursor, _table.messageNumber));
                decorator.setVersion(getInt(cursor, _table.version));
                decorator.setUserUID(getString(cursor, _table.userUID));
                decorator.setChatUID(getString(cursor, _table.chatUID));

                // This is what lets getById(int) skip the query next time.
                _cache.put(decorator);
            }

            return decorator;
        }
    }

    /**
     * Binds every column at its table Index; Android's bindString throws IllegalArgumentException
     * on null, so name, data, date string, uuid, userUID and chatUID must be non-null.
     */
    private static class BinderUpdate<T extends MessageDecorator> extends Binder<T>
    {
        @Override public String getQuery() { return TABLE.getQueryUpdate(); }

        @Override
        public void bind(T unit, SQLiteStatement statement)
        {
            statement.bindLong(ProviderMsgDecorator.TABLE.decorId.Index, unit.getDecorId());
            statement.bindLong(TABLE.parentId.Index, unit.getParentId());
            statement.bindLong(TABLE.userId.Index, unit.getUserId());
            statement.bindLong(TABLE.chatId.Index, unit.getChatId());

            statement.bindString(TABLE.name.Index, unit.getName());
            statement.bindString(TABLE.data.Index, unit.getData());
            statement.bindLong(TABLE.type.Index, unit.getType());
            statement.bindLong(TABLE.subType.Index, unit.getSubType());

            statement.bindString(TABLE.date.Index, unit.getDateString());
            statement.bindLong(TABLE.state.Index, unit.getState());
            statement.bindLong(TABLE.status.Index, unit.getStatus());
            statement.bindString(TABLE.guid.Index, unit.getUuid());

            statement.bindLong(TABLE.messageNumber.Index, unit.getMessageNumber());
            statement.bindLong(TABLE.version.Index, unit.getVersion());
            statement.bindString(TABLE.userUID.Index, unit.getUserUID());
            statement.bindString(TABLE.chatUID.Index, unit.getChatUID());

            // the WHERE key follows the last column
            statement.bindLong(TABLE.size(), unit.getId());
        }
    }

    private static class BinderInsert<T extends MessageDecorator> extends Binder<T>
    {
        /**
         * Uses the table's insert-or-ignore statement and binds the same columns as BinderUpdate,
         * but no id; the same non-null rule for strings applies.
         */
        @Override public String getQuery() { return TABLE.getQueryInsertOrIgnore(); }

        @Override
        public void update(T unit, int identity) { unit.setId(identity); }

        @Override
        public void bind(T unit, SQLiteStatement statement)
        {
            statement.bindLong(TABLE.decorId.Index, unit.getDecorId());
            statement.bindLong(TABLE.parentId.Index, unit.getParentId());
            statement.bindLong(TABLE.userId.Index, unit.getUserId());
            statement.bindLong(TABLE.chatId.Index, unit.getChatId());

            statement.bindString(TABLE.name.Index, unit.getName());
            statement.bindString(TABLE.data.Index, unit.getData());
            statement.bindLong(TABLE.type.Index, unit.getType());
            statement.bindLong(TABLE.subType.Index, unit.getSubType());

            statement.bindString(TABLE.date.Index, unit.getDateString());
            statement.bindLong(TABLE.state.Index, unit.getState());
            statement.bindLong(TABLE.status.Index, unit.getStatus());
            statement.bindString(TABLE.guid.Index, unit.getUuid());

            statement.bindLong(TABLE.messageNumber.Index, unit.getMessageNumber());
            statement.bindLong(TABLE.version.Index, unit.getVersion());
            statement.bindString(TABLE.userUID.Index, unit.getUserUID());
            statement.bindString(TABLE.chatUID.Index, unit.getChatUID());
        }
    }

}
