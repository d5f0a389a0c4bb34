/*
 * Reads and writes one account's chat messages in SQLite, using SQL that is either built once in
 * static fields or formatted per call from table descriptors. Rows become EntryChatMessage objects
 * through BuilderChatMessage, which returns an instance from the shared message cache when one
 * exists and caches each instance it creates. Queries that need decorators LEFT JOIN the decorator
 * table, and JoinerDecors folds consecutive rows of the same message into one MessageModel.
 * Inserts store the assigned ids, then cache and full-text-index each row whose id is positive;
 * updates and state changes go through binder classes passed to the base provider.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.AbstractEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.FTSHelper;
import com.daltador.alive.data_access_layer.connection.cache.ChatMessageCache;
import com.daltador.alive.data_access_layer.providers.tables.TableChatMessage;
import com.daltador.alive.data_access_layer.providers.tables.TableChatRoom;
import com.daltador.alive.data_access_layer.providers.tables.TableMsgDecorator;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.provider.IAppProviderMessages;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProviderChatMessage extends ProviderLocal implements IAppProviderMessages {
    /**
     * The single quotes make the pattern a SQL string literal when it is spliced into strftime. It
     * must always be passed as a format argument and never written into a format string, because
     * String.format would read its % signs as conversions.
     */
    private static final String DATE_FORMAT = "'%Y-%m-%d %H:%M:%f'";
    /**
     * Bound as the hidden-column argument in getFreeChatLastMessages, so only rows with hidden
     * equal to 0 are returned.
     */
    private static final int MESSAGE_IS_NOT_HIDEEN = 0;

    /**
     * TABLE and TABLE_2 describe the same table under the aliases tm and tm2, so the last-message
     * queries can join the table to a subquery over itself.
     */
    private static final TableChatMessage TABLE = TableChatMessage.create("TMessage", "tm");
    private static final TableChatMessage TABLE_2 = TableChatMessage.create("TMessage", "tm2");
    private static final TableChatRoom TABLE_CHAT_ROOM = TableChatRoom.create("TChatRoom", "tch");

    /**
     * The third argument is the message table's size, and every joined query here selects all
     * message columns first and the decorator columns after them.
     */
    private static final TableMsgDecorator T_DECOR = TableMsgDecorator.create(ProviderMsgDecorator.TABLE.getName(), "td", TABLE.size());

    private IHPAccountEnvironment _environment;

    /**
     * Shared row builder for every query in this provider. It holds the cache instance taken at
     * construction, not one fetched again later.
     */
    private ProviderChatMessage.BuilderChatMessage BUILDER;

    public ProviderChatMessage(IHPAccountEnvironment env) {
        super(env.getDataContext());
        _environment = env;
        BUILDER = new ProviderChatMessage.BuilderChatMessage(TABLE, getCache());
    }

    private ChatMessageCache  getCache(){
        return getContext().getChatMassageCache();
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    @Override
    public EntryChatMessage getById(int id) {
        return getById(id, false);
    }

    /**
     * Unless forcedFromDB is true, the cache is checked first, and SQL runs only on a miss. Either
     * way the row passes through BUILDER, which itself returns a cached instance for that id when
     * one exists.
     */
    public EntryChatMessage getById(int id, boolean forcedFromDB) {
        EntryChatMessage item = null;
        if(forcedFromDB == false) {
            item = getCache().get(id);
        }
        return item == null ? selectSingle(SQL_SELECT_BY_ID, new String[]{String.valueOf(id)}, BUILDER, null) : item;
    }

    /**
     * The LEFT JOIN keeps a message that has no decorators, so it still yields one model. Rows
     * matching both the local id and the chat id are folded by JoinerDecors.
     */
    public MessageModel getById(int messageId, int chatId) {
        return selectSingle(
                SQL_SELECT_BY_LOCAL_CHAT_ID,
                getArgs(messageId, chatId),
                new JoinerDecors(
                    new BuilderModelMessage(BUILDER),
                    new ProviderMsgDecorator.BuilderMsgDecor(T_DECOR, getContext().getMessageDecoratorCache())
                ),
                null
        );
    }

    @Override
    public EntryChatMessage getByMessageId(int chatId, int messageId) {
        // Looks up by chat and messageId, unlike getById, which uses the local row id.
        return selectSingle(SQL_SELECT_BY_MESSAGE_ID, new String[]{String.valueOf(chatId), String.valueOf(messageId)}, BUILDER, null);
    }

    @Override
    public EntryChatMessage getByMessageNumber(int chatId, int messageId) {
        return selectSingle(SQL_SELECT_BY_MESSAGE_NUMBER, new String[]{String.valueOf(chatId), String.valueOf(messageId)}, BUILDER, null);
    }

    @Override
    public Map<String, EntryChatMessage> getFilterByGuid(int chatId, int lastScrollId) {
        // Returns the chat's messages whose messageId is at least lastScrollId or is zero or
        // below, keyed by their uuid.
        return selectMap(SQL_SELECT_FILTER_BY_GUID, new String[]{String.valueOf(chatId), String.valueOf(lastScrollId)}, BUILDER, new IKeySelector<EntryChatMessage, String>() {
            @Override
            public String getKey(EntryChatMessage entry) {
                return entry.getUuid();
            }
        });
    }

    @Override
    public SparseArray<EntryChatMessage> getFilterByMessageId(int chatId, int lastScrollId) {
        // Unlike getFilterByGuid, rows with messageId of zero or below are not included here.
        // Results are keyed by messageId.
        return selectSparseArray(SQL_SELECT_FILTER_BY_ID, new String[]{String.valueOf(chatId), String.valueOf(lastScrollId)}, getConnection(), BUILDER, new IKeySelector<EntryChatMessage, Integer>() {
            @Override
            public Integer getKey(EntryChatMessage entry) {
                return entry.getMessageId();
            }
        });
    }

    /**
     * The excluded types are spliced into the SQL text by getArgsString. Only the chat id is
     * bound, and the row with the highest local id is returned.
     */
    public EntryChatMessage getLastByChat(int chatId, Integer... excludedTyped){
        TableChatMessage t = TABLE;
        String strExcl = getArgsString(excludedTyped);
        String sql = String.format("SELECT %s FROM %s WHERE %s=? AND %s NOT IN(%s) ORDER BY %s DESC LIMIT 1"
                , t, t.getName()
                , t.chatId
                , t.type1, strExcl
                , t.id
        );
        return selectSingle(sql, new String[]{String.valueOf(chatId)}, getConnection(), BUILDER, null);
    }

    /**
     * The innermost subquery finds full-text matches whose language column equals either lng or
     * the empty string bound as the third argument, then joins them back to message rows under the
     * FTS alias. The middle query keeps visible rows (hidden 0) whose type is not excluded, or
     * that are SERVICE messages with type2 and type3 equal to 2 sent by userId. It groups them by
     * chat, so one id comes out per chat. The outer query reloads those ids with their decorators,
     * and the results are keyed by chat id.
     */
    public SparseArray<MessageModel> searchReadableLastMessages(int userId, String txt, String lng, Integer... excludedTypes) {
        TableChatMessage t1 = TABLE;
        TableMsgDecorator td = T_DECOR;
        TableChatMessage t2 = TABLE_2;
        String query = String.format(""
                        + "SELECT %s, %s"
                        + " FROM %s"
                        + " JOIN"
                        + " (SELECT %s"
                        + "  FROM (SELECT %s FROM %s JOIN (SELECT %s FROM %s WHERE %s MATCH ? AND (%s=? OR %s=?)) AS %s ON %s=%s) AS %s"
                        + "  WHERE (%s=%s AND (%s NOT IN(%s) OR (%s=%s AND %s=%s AND %s=%s AND %s=%s))) "
                        + "  GROUP BY %s"
                        + "  HAVING MAX(strftime(%s, %s)))"
                        + " %s"
                        + " ON %s=%s"
                        + " LEFT JOIN %s"
                        + " ON %s=%s AND %s=%s"
                , t1.getAliases(), td.getAliases()
                , t1.getNameWithAlias()
                , t2.id.Alias
                , t1.getAliases(), t1.getNameWithAlias(), ProviderFtsMessage.TABLE.id.Name, ProviderFtsMessage.TABLE.getName(), ProviderFtsMessage.TABLE.txt, ProviderFtsMessage.TABLE.lng.Name, ProviderFtsMessage.TABLE.lng.Name, ProviderFtsMessage.TABLE.getAlias(), t1.id.Alias, ProviderFtsMessage.TABLE.id.Alias
                , t2.getAlias(), t2.hidden.Alias, 0, t2.type1.Alias, getArgsString(excludedTypes), t2.type1.Alias, MessageType.SERVICE, t2.type2.Alias, 2, t2.type3.Alias, 2, t2.userId.Alias, userId
                , t2.chatId.Alias, DATE_FORMAT, t2.date.Alias
                , t2.getAlias()
                , t1.id.Alias, t2.id.Alias
                , td.getNameWithAlias()
                , t1.messageId.Alias, td.parentId.Alias, t1.chatId.Alias, td.chatId.Alias);
        // txt is lower-cased before FTSHelper builds the MATCH expression, so a null txt throws
        // here. userId and the type constants are formatted into the SQL text, while only these
        // three strings are bound.
        return selectSparseArray(query, new String[]{FTSHelper.generateTxtAnywhere(txt.toLowerCase()), lng, ""}, getConnection(),
                new JoinerDecors(
                        new BuilderModelMessage(BUILDER),
                        new ProviderMsgDecorator.BuilderMsgDecor(td, getContext().getMessageDecoratorCache())
                ),
                new IKeySelector<MessageModel, Integer>() {
                    @Override
                    public Integer getKey(MessageModel entry) {
                        return entry.getMessage().getChatId();
                    }
                }
        );
    }

    /**
     * Uses the same match and visibility filter as searchReadableLastMessages but without
     * grouping, so every matching message is returned. Results are ordered by chat id, then newest
     * date first.
     */
    public List<MessageModel> searchMessages(int userId, String txt, String lng, Integer... excludedTypes) {
        TableChatMessage t1 = TABLE;
        TableMsgDecorator td = T_DECOR;
        TableChatMessage t2 = TABLE_2;
        String query = String.format(""
                        + "SELECT %s, %s FROM %s JOIN (SELECT %s "
                        + "FROM (SELECT %s "
                            + "FROM %s JOIN "
                            + "(SELECT %s FROM %s WHERE %s MATCH ? AND (%s=? OR %s=?)) AS %s "
                            + "ON %s=%s) AS %s "
                        + "WHERE (%s=%s AND "
                        + "(%s NOT IN(%s) OR "
                        + "(%s=%s AND %s=%s AND %s=%s AND %s=%s)))) %s "
                        + "ON %s=%s LEFT JOIN %s ON %s=%s AND %s=%s "
                        + "ORDER BY %s, strftime(%s, %s) DESC"
                , t1.getAliases(), td.getAliases(), t1.getNameWithAlias()
                , t2.id.Alias
                , t1.getAliases(), t1.getNameWithAlias()
                , ProviderFtsMessage.TABLE.id.Name, ProviderFtsMessage.TABLE.getName()
                , ProviderFtsMessage.TABLE.txt
                , ProviderFtsMessage.TABLE.lng.Name
                , ProviderFtsMessage.TABLE.lng.Name
                , ProviderFtsMessage.TABLE.getAlias()
                , t1.id.Alias, ProviderFtsMessage.TABLE.id.Alias
                , t2.getAlias(), t2.hidden.Alias, 0
                , t2.type1.Alias, getArgsString(excludedTypes)
                , t2.type1.Alias, MessageType.SERVICE
                , t2.type2.Alias, 2
                , t2.type3.Alias, 2
                , t2.userId.Alias, userId, t2.getAlias()
                , t1.id.Alias, t2.id.Alias
                , td.getNameWithAlias()
                , t1.messageId.Alias, td.parentId.Alias
                , t1.chatId.Alias, td.chatId.Alias
                , t1.chatId.Alias
                , DATE_FORMAT, t1.date.Alias
        );
        return select(query, new String[]{FTSHelper.generateTxtAnywhere(txt.toLowerCase()), lng, ""}, getConnection(),
                new JoinerDecors(
                        new BuilderModelMessage(BUILDER),
                        new ProviderMsgDecorator.BuilderMsgDecor(td, getContext().getMessageDecoratorCache())
                )
        );
    }

    /**
     * Has the visibility and type rules of searchReadableLastMessages but no text search. Nothing
     * is bound, because userId and the types are part of the SQL text.
     */
    public SparseArray<MessageModel> getReadableLastMessages(int userId, Integer... excludedTypes) {
        TableChatMessage t1 = TABLE;
        TableMsgDecorator td = T_DECOR;
        TableChatMessage t2 = TABLE_2;
        String query = String.format(""
                + "SELECT %s, %s"
                + " FROM %s"
                + " JOIN"
                + " (SELECT %s"
                + "  FROM %s"
                + "  WHERE (%s=%s AND (%s NOT IN(%s) OR (%s=%s AND %s=%s AND %s=%s AND %s=%s)))"
                + "  GROUP BY %s"
                + "  HAVING MAX(strftime(%s, %s)))"
                + " %s"
                + " ON %s=%s"
                + " LEFT JOIN %s"
                + " ON %s=%s AND %s=%s"
                , t1.getAliases(), td.getAliases()
                , t1.getNameWithAlias()
                , t2.id.Alias, t2.getNameWithAlias(), t2.hidden.Alias, 0, t2.type1.Alias, getArgsString(excludedTypes), t2.type1.Alias, MessageType.SERVICE, t2.type2.Alias, 2, t2.type3.Alias, 2, t2.userId.Alias, userId
                , t2.chatId.Alias
                , DATE_FORMAT, t2.date.Alias
                , t2.getAlias()
                , t1.id.Alias, t2.id.Alias
                , td.getNameWithAlias()
                , t1.messageId.Alias, td.parentId.Alias, t1.chatId.Alias, td.chatId.Alias);
        return selectSparseArray(query, null, getConnection(),
                new JoinerDecors(
                        new BuilderModelMessage(BUILDER),
                        new ProviderMsgDecorator.BuilderMsgDecor(td, getContext().getMessageDecoratorCache())
                ),
                new IKeySelector<MessageModel, Integer>() {
                    @Override
                    public Integer getKey(MessageModel entry) {
                        return entry.getMessage().getChatId();
                    }
                }
        );
    }

    /**
     * Picks one message id per chat from rows whose type is not excluded. It has no hidden or user
     * filter and joins no decorators.
     */
    public SparseArray<EntryChatMessage> getAllLastMessages(Integer... excludedTypes) {
        TableChatMessage t1 = TABLE;
        TableChatMessage t2 = TABLE_2;
        String query = String.format(
                        "SELECT %s"
                        + " FROM %s"
                        + " JOIN"
                        + " (SELECT %s"
                        + "  FROM %s"
                        + "  WHERE %s NOT IN(%s)"
                        + "  GROUP BY %s"
                        + "  HAVING MAX(strftime(%s, %s)))"
                        + " %s"
                        + " ON %s=%s"
                , t1.getAliases()
                , t1.getNameWithAlias()
                , t2.id.Alias, t2.getNameWithAlias(), t2.type1.Alias, getArgsString(excludedTypes), t2.chatId.Alias
                ,DATE_FORMAT, t2.date.Alias
                , t2.getAlias()
                , t1.id.Alias, t2.id.Alias);
        return selectSparseArray(query, null, getConnection(),BUILDER);
    }

    public List<MessageModel> getFreeChatLastMessages(int clientId, int userId) {
        // Drops SERVICE messages, except the ones the inner filter lets through: type2 and type3
        // equal to 2 and sent by userId.
        return getFreeChatLastMessages(clientId, userId, MessageType.SERVICE);
    }

    /**
     * LIMIT 1 applies inside the subquery, so only the newest matching message of the chat is
     * chosen before the decorator join. Several decorator rows for it are then folded into one
     * model. Locale.US keeps the formatted numbers in ASCII digits. The arguments bind in order:
     * clientId to chat, 0 to hidden, userId to the user comparison.
     */
    private List<MessageModel> getFreeChatLastMessages(int clientId, int userId, Integer... excludedTypes) {
        TableChatMessage t1 = TABLE;
        TableMsgDecorator td = T_DECOR;
        String query = String.format(Locale.US, ""
                        + "SELECT %s, %s"
                        + " FROM (SELECT %s FROM %s "
                        + " WHERE %s=? AND %s=? AND "
                        + "(%s NOT IN(%s) "
                        + "OR (%s=%s AND %s=%s AND %s=%s AND %s=?))"
                        + " ORDER BY strftime(%s, %s) DESC LIMIT 1) AS %s"
                        + " LEFT JOIN %s ON %s=%s AND %s=%s"
                , t1.getAliases(), td.getAliases()
                , t1.getAliases(), t1.getNameWithAlias()
                , t1.chatId.Alias, t1.hidden.Alias
                , t1.type1.Alias, getArgsString(excludedTypes)
                , t1.type1.Alias, MessageType.SERVICE, t1.type2.Alias, 2, t1.type3.Alias, 2, t1.userId.Alias
                , DATE_FORMAT, t1.date.Alias, t1.getAlias()
                , td.getNameWithAlias(), t1.messageId.Alias, td.parentId.Alias, t1.chatId.Alias, td.chatId.Alias);
        return select(query, getArgs(clientId, MESSAGE_IS_NOT_HIDEEN, userId), getConnection(),
                new JoinerDecors(
                        new BuilderModelMessage(BUILDER),
                        new ProviderMsgDecorator.BuilderMsgDecor(td, getContext().getMessageDecoratorCache())
                )
        );
    }

    /**
     * Rows of the same message must be adjacent in the cursor. A change of id starts a new
     * MessageModel, so a message whose rows were split would appear twice.
     */
    private static class JoinerDecors extends HPAbstractProvider.Joiner<MessageModel, MessageDecorator> {
        private JoinerDecors(IEntryBuilder<MessageModel> builder, IEntryBuilder<MessageDecorator> builderDecors){
            super(builder, builderDecors);
        }

        @Override
        protected boolean isNextLeft(MessageModel lastLeft, Cursor cursor) {
            // Reads the message id from the message-column part of the joined row and compares it
            // with the model built last.
            return lastLeft.getId() != cursor.getInt(TABLE.id.Index);
        }
    }

    private static class BuilderModelMessage implements IEntryBuilder<MessageModel> {
        private final BuilderChatMessage _builder;

        public BuilderModelMessage(BuilderChatMessage builder) {
            _builder = builder;
        }

        @Override
        public MessageModel create(Cursor c, IDbContext context) {
            // The wrapped entry comes from BUILDER, so it may be the same instance the cache
            // holds.
            return new MessageModel(_builder.create(c, context));
        }
    }

    /**
     * Returns every message of the chat whose messageId is at least that of the newest
     * GAME_SETTINGS message (by date), in date order. If the chat has no such message, the
     * subquery yields NULL, the comparison is never true, and the list is empty. gameClientId is
     * bound twice, for the subquery and the outer chat filter.
     */
    public List<EntryChatMessage> getGameChatLastMessages(int gameClientId) {
        TableChatMessage t1 = TABLE;
        TableChatMessage t2 = TABLE_2;
        String query = String.format(Locale.US, ""
                        + "SELECT %s"
                        + " FROM %s"
                        + " WHERE %s >="
                        + " (SELECT %s FROM %s"
                        + " WHERE %s=?  AND %s=? ORDER BY strftime(%s, %s) DESC LIMIT 1)"
                        + "AND %s=? ORDER BY strftime(%s, %s)"
                , t1.getAliases()
                , t1.getNameWithAlias()
                , t1.messageId.Alias
                , t2.messageId.Alias, t2.getNameWithAlias()
                , t2.chatId, t2.type1, DATE_FORMAT, t2.date.Alias
                , t1.chatId.Alias, DATE_FORMAT, t1.date.Alias);
        return select(query, getArgs(gameClientId, MessageType.GAME_SETTINGS, gameClientId), getConnection(), BUILDER);
    }

    /**
     * For each chat in a room of chatRoomType, the subquery finds the highest messageId among
     * messages of type lastType. The outer query then returns that message and every later one,
     * ordered by chat and then by date. The join refers to gs.chat_id and gs.id by literal name,
     * so the subquery's chat column must come out under the name chat_id.
     */
    public Map<Integer, List<EntryChatMessage>> getLastMessagesAfterType(Integer chatRoomType, Integer lastType) {
        TableChatMessage t1 = TABLE;
        TableChatMessage t2 = TABLE_2;
        TableChatRoom tr = TABLE_CHAT_ROOM;
        String query = String.format(
                ""
                        + "SELECT %s"
                        + " FROM %s"
                        + " JOIN"
                        + " (SELECT %s, MAX(%s) id"
                        + "  FROM %s"
                        + "  JOIN %s"
                        + "  ON %s = %s"
                        + "  WHERE %s = ?"
                        + "  AND %s = ?"
                        + "  GROUP BY %s) AS gs"
                        + " ON %s=gs.chat_id"
                        + " WHERE %s>=gs.id"
                        + " ORDER BY %s, strftime(%s, %s) ASC"
                , t1.getAliases()
                , t1.getNameWithAlias()
                , t2.chatId.Alias, t2.messageId.Alias
                , t2.getNameWithAlias()
                , tr.getNameWithAlias()
                , tr.id.Alias, t2.chatId.Alias
                , tr.type.Alias
                , t2.type1.Alias
                , t2.chatId.Alias
                , t1.chatId.Alias
                , t1.messageId.Alias, t1.chatId.Alias, DATE_FORMAT, t1.date.Alias
        );
        return selectGroups(query, new String[]{String.valueOf(chatRoomType), String.valueOf(lastType)}, getConnection(), BUILDER);
    }

    /**
     * Does the same as getLastMessagesAfterType, with type2 also required to equal lastType2 when
     * the boundary message is found.
     */
    public Map<Integer, List<EntryChatMessage>> getLastMessagesAfterTypeWithType2(Integer chatRoomType, Integer lastType, Integer lastType2) {
        TableChatMessage t1 = TABLE;
        TableChatMessage t2 = TABLE_2;
        TableChatRoom tr = TABLE_CHAT_ROOM;
        String query = String.format(
                        ""
                        + "SELECT %s"
                        + " FROM %s"
                        + " JOIN"
                        + " (SELECT %s, MAX(%s) id"
                        + "  FROM %s"
                        + "  JOIN %s"
                        + "  ON %s = %s"
                        + "  WHERE %s = ?"
                        + "  AND %s = ?"
                        + "  AND %s = ?"
                        + "  GROUP BY %s) AS gs"
                        + " ON %s=gs.chat_id"
                        + " WHERE %s>=gs.id"
                        + " ORDER BY %s, strftime(%s, %s) ASC"
                , t1.getAliases()
                , t1.getNameWithAlias()
                , t2.chatId.Alias, t2.messageId.Alias
                , t2.getNameWithAlias()
                , tr.getNameWithAlias()
                , tr.id.Alias, t2.chatId.Alias
                , tr.type.Alias
                , t2.type1.Alias
                , t2.type2.Alias
                , t2.chatId.Alias
                , t1.chatId.Alias
                , t1.messageId.Alias, t1.chatId.Alias, DATE_FORMAT, t1.date.Alias
        );
        return selectGroups(query, new String[]{String.valueOf(chatRoomType), String.valueOf(lastType), String.valueOf(lastType2)}, getConnection(), BUILDER);
    }

    /**
     * Returns the chat's messages whose messageNumber lies between number and append, plus any
     * with messageNumber of zero or below, in date order. For example, number 100 and append 120
     * give numbers 100 to 120.
     */
    public List<MessageModel> getPrevious(int chatId, int number, int append) {
        return select(SQL_SELECT_PREVIOUS_BY_NUMBER, new String[]{String.valueOf(chatId), String.valueOf(number), String.valueOf(append)}, getConnection(),
                new JoinerDecors(
                    new BuilderModelMessage(BUILDER),
                    new ProviderMsgDecorator.BuilderMsgDecor(T_DECOR, getContext().getMessageDecoratorCache())
                )
        );
    }

    /**
     * The upper bound is the larger of append and the messageNumber of the newest row (by local
     * id) in the chat whose type1 equals lastMsgBeforeTypeId. For example, 100, append 120 and
     * such a row numbered 150 give 100 to 150. SQLite's multi-argument MAX returns NULL when the
     * subquery finds no row, and then only rows numbered zero or below match.
     */
    public List<MessageModel> getPreviousWithType(int chatId, int number, int append, int lastMsgBeforeTypeId) {
        return select(SQL_SELECT_PREVIOUS_BY_NUMBER_OR_TYPE
                , getArgs(chatId, number, chatId, lastMsgBeforeTypeId, append)
                , getConnection()
                , new JoinerDecors(
                        new BuilderModelMessage(BUILDER),
                        new ProviderMsgDecorator.BuilderMsgDecor(T_DECOR, getContext().getMessageDecoratorCache())
                )
        );
    }

    /**
     * The ids are joined into the SQL text. The messageId argument is the value bound to the chat
     * id column.
     */
    public List<MessageModel> getByChatMessageGlobalIds(int messageId, List<Integer> msgIds) {
        String query = getSelectByChatMessageGlobalIdQuery(TextUtils.join(",", msgIds));
        return select(query, new String[]{String.valueOf(messageId)}, getConnection(),
                new JoinerDecors(
                        new BuilderModelMessage(BUILDER),
                        new ProviderMsgDecorator.BuilderMsgDecor(T_DECOR, getContext().getMessageDecoratorCache())
                )
        );
    }

    @Override
    public List<EntryChatMessage> getNotSent() {
        String sql = SQL_SELECT_NOT_SENT;
        // Selects rows whose messageId is zero or below and whose state is 0.
        return select(sql, new String[]{String.valueOf(0), String.valueOf(0)}, getConnection(), BUILDER);
    }

    public <T extends EntryChatMessage> void  insert(T item) throws DBaseException {
        insert(toList(item));
    }

    /**
     * items is iterated again after the base insert, so it must be re-iterable. Only items that
     * end with a positive id are cached and passed to a new ProviderFtsMessage for full-text
     * indexing. If none qualify, the full-text step is skipped.
     */
    @Override
    public <T extends EntryChatMessage> void  insert(Iterable<T> items) throws DBaseException {
        BinderInsert binder = new BinderInsert();
        insert(items, binder);
        List<EntryChatMessage> inserteds = new ArrayList<>();
        for(T msg : items){
            if(msg.getId() > 0){
                getCache().put(msg);
                inserteds.add(msg);
            }
        }
        if(inserteds.size() > 0){
            ProviderFtsMessage msgFts = new ProviderFtsMessage(getEnvironment());
            msgFts.insertMessages(inserteds);
        }
    }

    public void update(EntryChatMessage item) throws DBaseException {
        List<EntryChatMessage> list = new ArrayList<>(1);
        list.add(item);
        update(list);
    }

    @Override
     public <T extends IChatMessage> void  update(Collection<T> items) throws DBaseException {
        BinderUpdate binder = new BinderUpdate();
        update(items, binder);
    }

    /**
     * ORs the item's state into the stored column, so bits are only ever added. For example, a
     * stored state of 1 and an item state of 4 give 5. The cache is not touched here.
     */
    public <T extends IChatMessage> void addState(T item) throws DBaseException {
        List<T> list = new ArrayList<>(1);
        list.add(item);
        BinderAddState binder = new BinderAddState();
        update(list, binder);
    }

    /**
     * Each value is bound at its column's Index, which therefore has to be that column's parameter
     * position in getQueryInsertOrIgnore. Android's bindString rejects null, so every string
     * getter must return a non-null value.
     */
    private static class BinderInsert<T extends IChatMessage> extends Binder<T> {
        @Override
        public void bind(T msg, SQLiteStatement stmt) {
            stmt.bindLong(TABLE.messageId.Index, msg.getMessageId());
            stmt.bindLong(TABLE.userId.Index, msg.getUserId());
            stmt.bindLong(TABLE.chatId.Index, msg.getChatId());
            stmt.bindString(TABLE.text.Index, msg.getText());
            stmt.bindString(TABLE.data.Index, msg.getData());
            stmt.bindLong(TABLE.type1.Index, msg.getType());
            stmt.bindLong(TABLE.type2.Index, msg.getType2());
            stmt.bindLong(TABLE.type3.Index, msg.getType3());
            stmt.bindString(TABLE.date.Index, msg.getDateString());
            stmt.bindLong(TABLE.state.Index, msg.getState());
            stmt.bindLong(TABLE.role.Index, msg.getRoleId());
            stmt.bindString(TABLE.guid.Index, msg.getUuid());
            stmt.bindLong(TABLE.status.Index, msg.getStatus());
            stmt.bindLong(TABLE.messageNumber.Index, msg.getMessageNumber());
            stmt.bindLong(TABLE.version.Index, msg.getVersion());
            stmt.bindLong(TABLE.hidden.Index, msg.getHidden());
            stmt.bindString(TABLE.chatUID.Index, msg.getChatUID());
            stmt.bindString(TABLE.userUID.Index, msg.getUserUID());
            stmt.bindString(TABLE.messageUID.Index, msg.getMessageUID());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryInsertOrIgnore();
        }

        @Override
        public void update(T item, int id) {
            item.setId(id);
        }
    }

    private static class BinderUpdate<T extends IChatMessage> extends Binder<T> {
        @Override
        public void bind(T msg, SQLiteStatement stmt) {
            stmt.bindLong(TABLE.messageId.Index, msg.getMessageId());
            stmt.bindLong(TABLE.userId.Index, msg.getUserId());
            stmt.bindLong(TABLE.chatId.Index, msg.getChatId());
            stmt.bindString(TABLE.text.Index, msg.getText());
            stmt.bindString(TABLE.data.Index, msg.getData());
            stmt.bindLong(TABLE.type1.Index, msg.getType());
            stmt.bindLong(TABLE.type2.Index, msg.getType2());
            stmt.bindLong(TABLE.type3.Index, msg.getType3());
            stmt.bindString(TABLE.date.Index, msg.getDateString());
            stmt.bindLong(TABLE.state.Index, msg.getState());
            stmt.bindLong(TABLE.role.Index, msg.getRoleId());
            stmt.bindString(TABLE.guid.Index, msg.getUuid());
            stmt.bindLong(TABLE.status.Index, msg.getStatus());
            stmt.bindLong(TABLE.messageNumber.Index, msg.getMessageNumber());
            stmt.bindLong(TABLE.version.Index, msg.getVersion());
            stmt.bindLong(TABLE.hidden.Index, msg.getHidden());
            // The id goes to parameter position TABLE.size(), the one after the column values,
            // which the statement from getQueryUpdate uses to pick the row.
            stmt.bindLong(TABLE.size(), msg.getId());
            stmt.bindString(TABLE.chatUID.Index, msg.getChatUID());
            stmt.bindString(TABLE.userUID.Index, msg.getUserUID());
            stmt.bindString(TABLE.messageUID.Index, msg.getMessageUID());
            stmt.bindLong(TABLE.size(), msg.getId());
        }

        @Override
        public String getQuery() {
            return TABLE.getQueryUpdate();
        }
    }

    private static class BinderAddState<T extends IChatMessage> extends Binder<T> {
        @Override
        public void bind(T msg, SQLiteStatement stmt) {
            // Positions 1 and 2 follow the two placeholders of SQL_ADD_STATE: the state bits, then
            // the local row id.
            stmt.bindLong(1, msg.getState());
            stmt.bindLong(2, msg.getId());
        }

        @Override
        public String getQuery() {
            return SQL_ADD_STATE;
        }
    }

    @Override
    public void delete(int chatId) throws DBaseException {
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(chatId);
        delete(ids);
    }

    @Override
    public void delete(Collection<Integer> chatIds)throws DBaseException {
        BinderDeleteByKey binder  = new BinderDeleteByKey(TABLE.getName());
        update(chatIds, binder);
    }

    /**
     * These static strings use TABLE and T_DECOR, so they must stay below those fields in the
     * source, since static initializers run in textual order. The bound arguments arrive as
     * strings, and the casts turn them into integers before comparison.
     */
    private static final String SQL_SELECT_PREVIOUS_BY_NUMBER = String.format(""
                    + "SELECT %s,%s "
                    + "FROM (SELECT %s "
                    + "FROM %s "
                    + "WHERE %s=CAST( ? AS INTEGER) AND (%s <= 0 OR %s BETWEEN CAST( ? AS INTEGER) AND CAST( ? AS INTEGER))) tm "
                    + "LEFT JOIN %s "
                    + "ON %s=%s AND %s=%s ORDER BY strftime(%s, %s) ASC", TABLE.getAliases(), T_DECOR.getAliases(), TABLE.getAliases()
            , TABLE.getNameWithAlias()
            , TABLE.chatId.Alias, TABLE.messageNumber.Alias, TABLE.messageNumber.Alias
            , T_DECOR.getNameWithAlias(), TABLE.messageId.Alias, T_DECOR.parentId.Alias, TABLE.chatId.Alias, T_DECOR.chatId.Alias
            , DATE_FORMAT, TABLE.date.Alias);

    /**
     * The nested subquery uses plain column and table names because it reads the table without the
     * tm alias. Its arguments come in the order chat, lower number, chat, type, append.
     */
    private static final String SQL_SELECT_PREVIOUS_BY_NUMBER_OR_TYPE  = String.format(""
                    + "SELECT %s,%s "
                    + "FROM (SELECT %s "
                    + "FROM %s "
                    + "WHERE %s=CAST( ? AS INTEGER) AND (%s <= 0 OR  "
                    + "	%s BETWEEN CAST( ? AS INTEGER) AND MAX((SELECT %s FROM %s WHERE %s=? AND %s=? ORDER BY %s DESC LIMIT 1 OFFSET 0), CAST( ? AS INTEGER)))) tm "
                    + "LEFT JOIN %s ON %s=%s AND %s=%s ORDER BY strftime(%s, %s) ASC", TABLE.getAliases(), T_DECOR.getAliases(), TABLE.getAliases()
            , TABLE.getNameWithAlias()
            , TABLE.chatId.Alias, TABLE.messageNumber.Alias, TABLE.messageNumber.Alias
            , TABLE.messageNumber.Name, TABLE.getName(), TABLE.chatId.Name, TABLE.type1.Name, TABLE.id.Name
            , T_DECOR.getNameWithAlias(), TABLE.messageId.Alias, T_DECOR.parentId.Alias, TABLE.chatId.Alias, T_DECOR.chatId.Alias
            , DATE_FORMAT, TABLE.date.Alias);


    private static final String SQL_SELECT_NOT_SENT = String.format(
            "SELECT %s FROM %s WHERE %s<=? AND %s=?"
            , TABLE, TABLE.getName()
            , TABLE.messageId
            , TABLE.state);

    /**
     * Positional %2$s writes the state column twice, for the assignment and the bitwise OR.
     */
    private static final String SQL_ADD_STATE = String.format(
            "UPDATE %1$s SET %2$s=%2$s|? WHERE %3$s=?"
            , TABLE.getName()
            , TABLE.state
            , TABLE.id);

    private static final String SQL_SELECT_BY_ID = String.format(
            "SELECT %s FROM %s WHERE %s=?"
            , TABLE, TABLE.getName()
            , TABLE.id);

    private static final String SQL_SELECT_BY_MESSAGE_ID = String.format(
            "SELECT %s FROM %s WHERE  %s=? AND %s=?"
            , TABLE, TABLE.getName()
            , TABLE.chatId
            , TABLE.messageId);

    private static final String SQL_SELECT_FILTER_BY_ID = String.format(
            "SELECT %s FROM %s WHERE  %s=? AND %s >= ?"
            , TABLE, TABLE.getName()
            , TABLE.chatId
            , TABLE.messageId);

    /**
     * Rows with messageId of zero or below match whatever lastScrollId is.
     */
    private static final String SQL_SELECT_FILTER_BY_GUID = String.format(
            "SELECT %s FROM %s WHERE  %s=? AND (%s >= ? OR %s <= 0)"
            , TABLE, TABLE.getName()
            , TABLE.chatId
            , TABLE.messageId
            , TABLE.messageId);

    private static final String SQL_SELECT_BY_MESSAGE_NUMBER  = String.format(
            "SELECT %s FROM %s WHERE  %s=? AND %s=?"
            , TABLE, TABLE.getName()
            , TABLE.chatId
            , TABLE.messageNumber);

    /**
     * Used by getById(messageId, chatId): the first argument is the local row id and the second is
     * the chat id.
     */
    private static final String SQL_SELECT_BY_LOCAL_CHAT_ID  = String.format(
        "SELECT %s,%s "
            + "FROM %s "
            + "LEFT JOIN %s "
            + "ON %s=%s "
            + "AND %s=%s "
            + "WHERE %s=? AND %s=?"
        , TABLE.getAliases(), T_DECOR.getAliases()
        , TABLE.getNameWithAlias()
        , T_DECOR.getNameWithAlias()
        , TABLE.messageId.Alias, T_DECOR.parentId.Alias
        , TABLE.chatId.Alias, T_DECOR.chatId.Alias
        , TABLE.id.Alias, TABLE.chatId.Alias);

    /**
     * Turns cursor rows into EntryChatMessage objects, reading each column by its descriptor.
     */
    private static class BuilderChatMessage extends AbstractEntryBuilder<EntryChatMessage> {
        private TableChatMessage _table;
        private ChatMessageCache _cache;

        public BuilderChatMessage(TableChatMessage table, ChatMessageCache cache) {
            _table = table;
            _cache = cache;
        }

        @Override
        public EntryChatMessage create(Cursor cursor, IDbContext context) {
            int id = getInt(cursor, _table.id);
            // When the cache already holds this id, the cached instance is returned and the row's
            // other values are not read. Otherwise a new entry is filled from the cursor and
            // cached.
            EntryChatMessage msg = _cache.get(id);
            if (msg == null) {
                msg = new EntryChatMessage(getString(cursor, _table.guid));
                msg.setId(id);
                msg.setUserId(getInt(cursor, _table.userId));
                msg.setChatId(getInt(cursor, _table.chatId));

                msg.setType(getInt(cursor, _table.type1));
                msg.setType2(getInt(cursor, _table.type2));
                msg.setType3(getInt(cursor, _table.type3));
                msg.setState(getInt(cursor, _table.state));

                msg.setDateString(getString(cursor, _table.date));
                msg.setData(getString(cursor, _table.data));
                msg.setMessageId(getInt(cursor, _table.messageId));
                msg.setText(getString(cursor, _table.text));
                msg.setRoleId(getInt(cursor, _table.role));
                msg.setStatus(getInt(cursor, _table.status));
                msg.setMessageNumber(getInt(cursor, _table.messageNumber));
                msg.setVersion(getInt(cursor, _table.version));
                msg.setHidden(getInt(cursor, _table.hidden));
                msg.setUserUID(getString(cursor, _table.userUID));
                msg.setChatUID(getString(cursor, _table.chatUID));
                msg.setMessageUID(getString(cursor, _table.messageUID));
                _cache.put(msg);
            }
            return msg;
        }
    }

    /**
     * The ids are spliced into the IN list as text. The unary plus on the chat column keeps SQLite
     * from using an index on it for that term.
     */
    private static String getSelectByChatMessageGlobalIdQuery(String ids) {
        TableChatMessage t1 = TABLE;
        TableMsgDecorator td = T_DECOR;
        return String.format(""
                        + "SELECT %s,%s "
                        + "FROM %s "
                        + "LEFT JOIN %s "
                        + "ON %s=%s AND %s=%s "
                        + "WHERE +%s=CAST( ? AS INTEGER) AND %s IN (%s) ORDER BY strftime(%s, %s) ASC", t1.getAliases(), td.getAliases()
                , t1.getNameWithAlias()
                , td.getNameWithAlias()
                , t1.messageId.Alias, td.parentId.Alias, t1.chatId.Alias, td.chatId.Alias
                , t1.chatId.Alias, t1.messageId.Alias
                , ids
                , DATE_FORMAT, t1.date.Alias);
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }
}
