/*
 * Stores chat rooms in a local SQLite table and their per-user links in a second table, and keeps
 * loaded rooms in a ChatRoomCache. Reads run fixed SQL through select with one IEntryBuilder per
 * row: BuilderChatRoom returns the cached instance for a chat id when there is one and otherwise
 * builds and caches it, BuilderUserContext reads the four link columns placed after the room
 * columns, and BuilderJEChatRoom folds sorted join rows into one proxy per room. Writes pass a
 * collection to insert or update with a Binder that supplies the statement and binds one item at a
 * time. migrateByChatID fetches rooms missing locally from the server and inserts them.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.BinderCheck;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.data_access_layer.connection.cache.ChatRoomCache;
import com.daltador.alive.data_access_layer.providers.tables.TableChatRoom;
import com.daltador.alive.data_access_layer.providers.tables.TableUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.entities.ChatUserLink;
import com.daltador.chat.entities.IUserState;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.provider.IAppProviderChat;
import com.daltador.chat.responce.ResponseGetChats;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JRelation;
import com.daltador.chat.servers.UserContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProviderChatRoom extends ProviderLocal implements IAppProviderChat
{
	/**
	 * The tables are declared before the SQL strings below because static fields initialise in
	 * textual order, and each query is formatted from their names, aliases and columns.
	 */
	private static final TableChatRoom TABLE = TableChatRoom.create("TChatRoom", "tch");
	static final TableLinks TABLE_LINKS = TableLinks.create("TChatRoomTUser", "tcu");
	private static TableUser TABLE_USER = TableUser.create("TUser", "tu", TABLE.size() + 4);

	/**
	 * Selects the room's chatId, chatGUID and lastReadId with one row per linked user. The inner
	 * join drops rooms without links, and ordering by room id keeps each room's rows adjacent,
	 * which BuilderJEChatRoom needs to merge them. The column order must match the indexes 0–4
	 * that builder reads.
	 */
	private static final String SQL_SELECT_ALL_PROXIES = String.format("SELECT %s,%s,%s,%s,%s FROM %s INNER JOIN %s ON %s=%s ORDER BY %s",
		TABLE.chatId.Alias,
		TABLE.chatGUID.Alias,
		TABLE.lastReadId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE_LINKS.marker.Alias,
		TABLE.getNameWithAlias(),
		TABLE_LINKS.getNameWithAlias(),
		TABLE.id.Alias,
		TABLE_LINKS.chatId.Alias,
		TABLE.id.Alias);

	/**
	 * The placeholders run 1–14 in the order BinderUpdateMemento binds them. lastReadId,
	 * lastViewId, lastProcessedId and deletedToMessageNumber can only grow through MAX: a stored
	 * lastReadId of 50 with 40 bound stays 50, while 60 replaces it. The other columns take the
	 * bound value as given, and the row is matched by id.
	 */
	private static final String SQL_UPDATE_STATE = String.format("UPDATE %1$s SET %2$s=MAX(%2$s, ?),%3$s=MAX(%3$s, ?),%4$s,%5$s=MAX(%5$s,?),%6$s,%7$s,%8$s,%9$s,%10$s,%11$s,%12$s,%13$s=MAX(%13$s,?),%14$s WHERE %15$s",
		TABLE.getName(),
		TABLE.lastReadId,
		TABLE.lastViewId,
		TABLE.data.assignment(),
		TABLE.lastProcessedId,
		TABLE.lastMessageId.assignment(),
		TABLE.chatGUID.assignment(),
		TABLE.lastMessageTime.assignment(),
		TABLE.firstMessageNumber.assignment(),
		TABLE.lastMessageNumber.assignment(),
		TABLE.lastSeenMessageNumber.assignment(),
		TABLE.lastSeenMessageTime.assignment(),
		TABLE.deletedToMessageNumber,
		TABLE.params.assignment(),
		TABLE.id.assignment());

	/**
	 * Parameters are marker and lastViewId, then chatId and userId, which pick the single link
	 * row; BinderUpdateRelations binds them in that order.
	 */
	private static final String SQL_UPDATE_RELATIONS = String.format("UPDATE %s SET %s,%s WHERE %s AND %s",
		TABLE_LINKS.getName(),
		TABLE_LINKS.marker.assignment(),
		TABLE_LINKS.lastViewId.assignment(),
		TABLE_LINKS.chatId.assignment(),
		TABLE_LINKS.userId.assignment());

	/**
	 * Parameters are the date, then the room id, as bound by BinderUpdateUserActivity.
	 */
	private static final String SQL_UPDATE_USER_ACTIVITY = String.format("UPDATE %s SET %s WHERE %s",
		TABLE.getName(),
		TABLE.date.assignment(),
		TABLE.id.assignment());

	/**
	 * Parameters are the local state and local_params, then the room id, as bound by
	 * BinderUpdateState.
	 */
	private static final String SQL_UPDATE_CHAT_STATE = String.format("UPDATE %s SET %s,%s WHERE %s",
		TABLE.getName(),
		TABLE.state.assignment(),
		TABLE.local_params.assignment(),
		TABLE.id.assignment());

	/**
	 * Parameters are contentFlags, then the chatId and userId of the link row, as bound by
	 * BinderUpdateUserSate.
	 */
	private static final String SQL_UPDATE_USER_STATE = String.format("UPDATE %s SET %s WHERE %s AND %s",
		TABLE_LINKS.getName(),
		TABLE_LINKS.contentFlags.assignment(),
		TABLE_LINKS.chatId.assignment(),
		TABLE_LINKS.userId.assignment());

	/**
	 * The room columns come first and the four link columns follow, in the order
	 * BuilderUserContext reads them from index TABLE.size(). The left join still returns a room
	 * that has no links, with null link columns. This query filters on the room's string chatId.
	 */
	private static final String SQL_SELECT_BY_GLOBAL_ID = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? ORDER BY %s",
		TABLE.getAliases(),
		TABLE_LINKS.userId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE_LINKS.lastViewId.Alias,
		TABLE_LINKS.contentFlags.Alias,
		TABLE.getNameWithAlias(),
		TABLE_LINKS.getNameWithAlias(),
		TABLE.id.Alias,
		TABLE_LINKS.chatId.Alias,
		TABLE.chatId.Alias,
		TABLE.id.Alias);

	/**
	 * Same shape as the chatId query, but it filters on the numeric row id.
	 */
	private static final String SQL_SELECT_BY_ID = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? ORDER BY %s",
		TABLE.getAliases(),
		TABLE_LINKS.userId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE_LINKS.lastViewId.Alias,
		TABLE_LINKS.contentFlags.Alias,
		TABLE.getNameWithAlias(),
		TABLE_LINKS.getNameWithAlias(),
		TABLE.id.Alias,
		TABLE_LINKS.chatId.Alias,
		TABLE.id.Alias,
		TABLE.id.Alias);

	/**
	 * There is no filter and no ORDER BY, so rows come back in whatever order SQLite yields.
	 */
	private static final String SQL_SELECT_ALL = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s",
		TABLE.getAliases(),
		TABLE_LINKS.userId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE_LINKS.lastViewId.Alias,
		TABLE_LINKS.contentFlags.Alias,
		TABLE.getNameWithAlias(),
		TABLE_LINKS.getNameWithAlias(),
		TABLE.id.Alias,
		TABLE_LINKS.chatId.Alias);

	/**
	 * The WHERE on the link's userUID keeps only that user's link row for each room, so rooms the
	 * user has no link to are left out despite the left join.
	 */
	private static final String SQL_SELECT_BY_USER = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? ORDER BY %s",
		TABLE.getAliases(),
		TABLE_LINKS.userId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE_LINKS.lastViewId.Alias,
		TABLE_LINKS.contentFlags.Alias,
		TABLE.getNameWithAlias(),
		TABLE_LINKS.getNameWithAlias(),
		TABLE.id.Alias,
		TABLE_LINKS.chatId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE.id.Alias);

	/**
	 * Adds the room type to the user filter; select binds the type as a string parameter.
	 */
	private static final String SQL_SELECT_BY_USER_WITH_TYPE = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s=? AND %s=? ORDER BY %s",
		TABLE.getAliases(),
		TABLE_LINKS.userId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE_LINKS.lastViewId.Alias,
		TABLE_LINKS.contentFlags.Alias,
		TABLE.getNameWithAlias(),
		TABLE_LINKS.getNameWithAlias(),
		TABLE.id.Alias,
		TABLE_LINKS.chatId.Alias,
		TABLE_LINKS.userUID.Alias,
		TABLE.type.Alias,
		TABLE.id.Alias);

	//region variables...
	private BuilderChatRoom BUILDER;
	//endregion

	//region constructors...
	public ProviderChatRoom(IHPAccountEnvironment environment)
	{
		super(environment.getDataContext());

		// The builder keeps the cache object that getCache returns here and uses it for every read
		// made through BUILDER.
		BUILDER = new BuilderChatRoom(TABLE, getCache());
	}
	//endregion

	//region functions...
	@Override
	protected Table getTable()
	{
		return TABLE;
	}

	private ChatRoomCache getCache()
	{
		return getContext().getChatRoomCache();
	}

	@Override
	public ChatRoom getById(int id)
	{
		// No cache lookup happens first, but BuilderChatRoom still returns a cached instance for
		// the row's chat id. When a room has several link rows, the first result is returned; when
		// no row matches, null is returned.
		List<ChatRoom> lst = select(SQL_SELECT_BY_ID, new String[]{String.valueOf(id)}, new BuilderJoin<>(BUILDER, new BuilderUserContext()));

		return !lst.isEmpty() ? lst.get(0) : null;
	}

	public List<ChatRoom> getAll()
	{
		return select(SQL_SELECT_ALL, new BuilderJoin<>(BUILDER, new BuilderUserContext()));
	}

	@Override
	public ChatRoom getByChatId(String chatUniqueId, boolean noCache)
	{
		// noCache skips only this lookup. Rows fetched below still pass through BuilderChatRoom,
		// which returns the cached instance for that chat id if one exists.
		ChatRoom res = noCache ? null : getCache().get(chatUniqueId);

		if (res != null) return res;

		List<ChatRoom> lst = select(SQL_SELECT_BY_GLOBAL_ID, new String[]{chatUniqueId}, new BuilderJoin<>(BUILDER, new BuilderUserContext()));

		return lst.isEmpty() ? null : lst.get(0);
	}

	public List<JEChatRoom> getJProxies()
	{
		// A new BuilderJEChatRoom is made on each call because it carries the previous room from
		// row to row. No parameters are bound.
		return select(SQL_SELECT_ALL_PROXIES, null, new BuilderJEChatRoom(getCache()));
	}
	@Override
	public List<ChatRoom> getByUser(String userUID)
	{
		return select(SQL_SELECT_BY_USER, new String[]{userUID}, new BuilderJoin<>(BUILDER, new BuilderUserContext()));
	}

	public List<ChatRoom> getByUsers(List<String> users)
	{
		// The IN list grows with the number of users, so the statement is formatted on each call
		// through getArgsString and run without bound arguments.
		String SQL_SELECT_BY_USERS = String.format("SELECT %s,%s,%s,%s,%s FROM %s LEFT JOIN %s ON %s=%s WHERE %s IN (%s)",
			TABLE.getAliases(),
			TABLE_LINKS.userId.Alias,
			TABLE_LINKS.userUID.Alias,
			TABLE_LINKS.lastViewId.Alias,
			TABLE_LINKS.contentFlags.Alias,
			TABLE.getNameWithAlias(),
			TABLE_LINKS.getNameWithAlias(),
			TABLE.id.Alias,
			TABLE_LINKS.chatId.Alias,
			TABLE_LINKS.userUID.Alias,
			getArgsString(users));

		return select(SQL_SELECT_BY_USERS, new BuilderJoin<>(BUILDER, new BuilderUserContext()));
	}

	public List<ChatRoom> getByUserWithType(String userUID, int type)
	{
		return select(SQL_SELECT_BY_USER_WITH_TYPE, new String[]{ userUID, String.valueOf(type)}, new BuilderJoin<>(BUILDER, new BuilderUserContext()));
	}

	@Override
	public void updateMemento(ChatRoom chatRoom) throws DBaseException
	{
		// Wraps the room so that single and batch updates share one path.
		List<ChatRoom> chatRooms = new ArrayList<>();
		chatRooms.add(chatRoom);
		updateMemento(chatRooms);
	}
	@Override
	public List<JEChatRoom> migrateMapByID(IAppEnvironment environment, List<String> roomExLst)
	{
		return migrateByChatID(environment, roomExLst);
	}
	@Override
	public void updateMemento(Collection<ChatRoom> chatRooms) throws DBaseException
	{
		// Runs SQL_UPDATE_STATE once per room, matching rows by each room's id.
		update(chatRooms, new BinderUpdateMemento<>());
	}

	public void updateUserActivity(ChatRoom chatRoom) throws DBaseException
	{
		List<ChatRoom> chatRooms = new ArrayList<>();
		chatRooms.add(chatRoom);
		updateUserActivity(chatRooms);
	}

	public void updateUserActivity(Collection<ChatRoom> chatRooms) throws DBaseException
	{
		// Writes each room's date to its row, matched by id.
		update(chatRooms, new BinderUpdateUserActivity<>());
	}

	@Override
	public void updateRelations(Collection<JRelation> relations) throws DBaseException
	{
		// Each relation updates the link row that its chatId and userId select.
		update(relations, new BinderUpdateRelations<>());
	}

	public void updateUserState(IUserState relation) throws DBaseException
	{
		updateUserState(toList(relation));
	}

	@Override
	public <T extends IUserState> void updateUserState(Collection<T> relations) throws DBaseException
	{
		// Writes only contentFlags to each link row that matches on chatId and userId.
		update(relations, new BinderUpdateUserSate<T>());
	}

	@Override
	public void updateState(Collection<IChatRoom> proxies) throws DBaseException
	{
		// Writes the local state and local_params of each room, matched by id.
		update(proxies, new BinderUpdateState<IChatRoom>());
	}

	private List<JEChatRoom> migrateByChatID(IAppEnvironment environment, List<String> argChatIds)
	{
		try
		{
			List<JEChatRoom> out = new ArrayList<>();

			// Duplicate ids collapse here: ["a","a","b"] gives {a,b}.
			Set<String> keys = new HashSet<>(argChatIds);

			if (keys.size() > 0)
			{
				List<String> listChats = new ArrayList<>();
				// A room counts as known when getByChatId finds it in the cache or the table. For
				// {a,b} with only a stored, listChats becomes [b], and nothing is requested when
				// every id is known.
				for (String k : keys)
					if (getByChatId(k, false) == null) listChats.add(k);

				if (listChats.size() > 0)
				{
					// Only the unknown ids are sent to the server. A null response leaves out
					// empty.
					ResponseGetChats rsp = environment.requests().getChats(listChats);

					if (rsp != null)
						for (JEChatRoom item : rsp.getChatRooms())
						{
							// Each returned memento becomes a ChatRoom, is inserted (which stores
							// it and caches it), and is then added to the result as the memento
							// itself.
							ChatRoom chatRoom = new ChatRoom();
							chatRoom.setMemento(item);
							insert(chatRoom);
							out.add(item);
						}
				}
			}
			return out;
		}
		catch (Exception e)
		{
			// Any failure, whether from the request or from an insert, is logged and an empty list
			// is returned, even if some rooms were already inserted.
			LogWriter.e(e);
		}
		return new ArrayList<>();
	}

	@Override
	public void updateState(IChatRoom room) throws DBaseException
	{
		List<IChatRoom> rooms = new ArrayList<>();

		rooms.add(room);

		updateState(rooms);
	}

	@Override
	public void insert(ChatRoom item) throws DBaseException
	{
		// A single room goes through the list overload so that it is cached too.
		List<ChatRoom> values = new ArrayList<>(1);

		values.add(item);

		insert(values);
	}

	public void insert(List<ChatRoom> values) throws DBaseException
	{
		// BinderInsert.update puts each new row id on its room while the insert runs, before the
		// loop below caches the rooms.
		insert(values, new BinderInsert<ChatRoom>());

		for (ChatRoom v : values) getCache().put(v);
	}

	@Override
	public void insert(Collection<ChatRoom> values, Functions.IF1<Boolean, ChatRoom> predicate) throws DBaseException
	{
		// Only values that carry a stored row id end up in the cache afterwards: put skips rooms
		// without one.
		insert(values, new BinderInsertWithPredicate<>(predicate));

		for (ChatRoom v : values) getCache().put(v);
	}

	@Override
	public <T extends ChatUserLink> void insertLinks(List<T> values) throws DBaseException
	{
		// Links are inserted without touching the room cache; each link gets its new row id
		// through BinderInsertLink.update.
		insert(values, new BinderInsertLink<T>());
	}

	@Override
	public void deleteLinks(Collection<Integer> values) throws DBaseException
	{
		// Deletes every link row of each given room id, running the delete statement once per
		// value.
		update(values, new BinderDeleteLinksByChatId());
	}

	@Override
	public void delete(Collection<Integer> values) throws DBaseException
	{
		// Deletes the room row whose id equals each value; link rows are removed separately by
		// deleteLinks.
		update(values, new BinderDeleteByChatId());
	}

	//endregion

	//region Builders...
	private static class BuilderChatRoom implements IEntryBuilder<ChatRoom>
	{
		//region variables...
		private final TableChatRoom _table;
		/**
		 * Entries in this cache take precedence over column values whenever a row's chat id is
		 * already present.
		 */
		private final ChatRoomCache _cache;
		//endregion

		//region constructors...
		public BuilderChatRoom(TableChatRoom table, ChatRoomCache cache)
		{
			_table = table;
			_cache = cache;
		}
		//endregion

		//region interface support...
		@Override
		public ChatRoom create(Cursor reader, IDbContext context)
		{
			// The chat id is read first so that a cached room can be returned without reading the
			// other columns.
			String chatUniqueId = reader.getString(_table.chatId.Index);

			// On a hit, the cached instance comes back as it is, with its in-memory values rather
			// than the row's. In a joined result, a room with two linked users gives two rows: the
			// first builds and caches the room, and the second returns that same instance.
			ChatRoom res = _cache.get(chatUniqueId);

			if (res == null)
			{
				res = new ChatRoom();
				res.setId(reader.getInt(_table.id.Index));
				res.setChatId(chatUniqueId);
				res.setLastReadId(reader.getInt(_table.lastReadId.Index));
				res.setType(reader.getInt(_table.type.Index));
				res.setTypeArg(reader.getString(_table.typeArg.Index));
				res.setLocalState(reader.getInt(_table.state.Index));
				res.setParentId(reader.getInt(_table.parentId.Index));
				res.setVersion(reader.getString(_table.version.Index));
				res.setDate(reader.getString(_table.date.Index));
				res.setDataString(reader.getString(_table.data.Index));
				res.setChatGUID(reader.getString(_table.chatGUID.Index));
				res.setLastViewId(reader.getInt(_table.lastViewId.Index));
				res.setLanguage(reader.getString(_table.mainLanguage.Index));
				res.setLastProcessedId(reader.getInt(_table.lastProcessedId.Index));
				res.setFirstMessageNumber(reader.getInt(_table.firstMessageNumber.Index));
				res.setLastMessageNumber(reader.getInt(_table.lastMessageNumber.Index));
				res.setLastMessageId(reader.getInt(_table.lastMessageId.Index));
				res.setLastMessageTime(reader.getString(_table.lastMessageTime.Index));
				res.setLastSeenMessageTime(reader.getString(_table.lastSeenMessageTime.Index));
				res.setLastSeenMessageNumber(reader.getInt(_table.lastSeenMessageNumber.Index));
				res.setDeletedToMessageNumber(reader.getInt(_table.deletedToMessageNumber.Index));
				res.setParams(reader.getString(_table.params.Index));
				res.setLocalParams(reader.getString(_table.local_params.Index));

				// After this put, every later row or query with this chat id reuses this object.
				_cache.put(res);
			}

			return res;
		}
		//endregion
	}
	//endregion

	//region Builders...
	private static class BuilderUserContext implements IEntryBuilder<UserContext>
	{
		//region variables...
		private final int _index = TABLE.size();
		//endregion

		//region interface support...
		@Override
		public UserContext create(Cursor reader, IDbContext context)
		{
			UserContext res = new UserContext();

			// The link columns start right after the TABLE.size() room columns and are read in
			// select order: userId, userUID, lastViewId, contentFlags. If any select changes that
			// order, these offsets must change with it.
			res.UserId = reader.getInt(_index);
			res.UserGlobalId = reader.getString(_index + 1);
			res.LastViewId = reader.getInt(_index + 2);
			res.ContentFlags = reader.getInt(_index + 3);

			return res;
		}
		//endregion
	}

	/**
	 * Keeps the last proxy it created in _previous so that later rows of the same room add
	 * relations to it. It merges correctly only when a room's rows are adjacent, and one instance
	 * serves one query.
	 */
	private static class BuilderJEChatRoom implements IEntryBuilder<JEChatRoom>
	{
		//region variables...
		private JEChatRoom _previous;
		private ChatRoomCache _cache;
		//endregion

		//region constructors...
		public BuilderJEChatRoom(ChatRoomCache cache)
		{
			_cache = cache;
		}
		//endregion

		//region interface support...
		@Override
		public JEChatRoom create(Cursor reader, IDbContext context)
		{
			// res stays null for rows that only extend the previous room, so those rows yield null
			// instead of a second proxy.
			JEChatRoom res = null;
			try
			{
				String guid = reader.getString(0);
				// Column 0 holds the room's chatId, and a new proxy starts when it differs,
				// ignoring case, from the previous one. For rows (c1,u1), (c1,u2), (c2,u3): the
				// first row creates c1, the second returns null and adds u2 to c1, and the third
				// creates c2.
				if (_previous == null || !_previous.getChatId().equalsIgnoreCase(guid))
				{
					res = new JEChatRoom();
					_previous = res;

					res.setChatId(guid);

					// When the room is cached, its chatGUID and lastReadId are used instead of
					// columns 1 and 2, so in-memory values win over stored ones.
					ChatRoom user = _cache.get(guid);

					if (user == null)
					{
						res.setChatMetaGUID(reader.getString(1));
						res.setLastReadId(reader.getInt(2));
					}
					else
					{
						res.setChatMetaGUID(user.getChatGUID());
						res.setLastReadId(user.getLastReadId());
					}
				}
				// Every row, new room or not, adds its userUID and marker (columns 3 and 4) to the
				// current proxy.
				_previous.addRelationGUID(reader.getString(3), reader.getString(4));
			}

			catch (Exception e)
			{
				// A failed row is logged, and whatever res holds is returned, which may be null or
				// partly filled.
				LogWriter.e(e);
			}

			return res;
		}
		//endregion
	}
	//endregion

	//region Binders...
	private static class BinderUpdateMemento<T extends IChatRoom> extends Binder<T>
	{
		@Override
		public void bind(IChatRoom user, SQLiteStatement statement)
		{
			// Positions 1–14 follow the placeholders in SQL_UPDATE_STATE. Android's bindString
			// rejects null, so dataString, chatGUID, both message times and params must be set.
			statement.bindLong(1, user.getLastReadId());
			statement.bindLong(2, user.getLastViewId());
			statement.bindString(3, user.getDataString());
			statement.bindLong(4, user.getLastProcessedId());
			statement.bindLong(5, user.getLastMessageId());
			statement.bindString(6, user.getChatGUID());
			statement.bindString(7, user.getLastMessageTime());
			statement.bindLong(8, user.getFirstMessageNumber());
			statement.bindLong(9, user.getLastMessageNumber());
			statement.bindLong(10, user.getLastSeenMessageNumber());
			statement.bindString(11, user.getLastSeenMessageTime());
			statement.bindLong(12, user.getDeletedToMessageNumber());
			statement.bindString(13, user.getParams());
			statement.bindLong(14, user.getId());
		}

		@Override
		public String getQuery()
		{
			return SQL_UPDATE_STATE;
		}
	}

	private static class BinderInsert<T extends IChatRoom> extends Binder<T>
	{
		@Override
		public void bind(T user, SQLiteStatement statement)
		{
			TABLE.chatId.bind(statement, user.getChatId());
			TABLE.lastReadId.bind(statement, user.getLastReadId());
			TABLE.type.bind(statement, user.getType());
			TABLE.typeArg.bind(statement, user.getTypeArg());
			TABLE.state.bind(statement, user.getLocalState());
			TABLE.parentId.bind(statement, user.getParentId());
			TABLE.version.bind(statement, user.getVersion());
			TABLE.date.bind(statement, user.getDate());
			TABLE.data.bind(statement, user.getDataString());
			TABLE.chatGUID.bind(statement, user.getChatGUID());
			TABLE.lastViewId.bind(statement, user.getLastViewId());
			TABLE.lastProcessedId.bind(statement, user.getLastProcessedId());
			TABLE.mainLanguage.bind(statement, user.getLanguage());
			TABLE.firstMessageNumber.bind(statement, user.getFirstMessageNumber());
			TABLE.lastMessageNumber.bind(statement, user.getLastMessageNumber());
			TABLE.lastMessageId.bind(statement, user.getLastMessageId());
			TABLE.lastMessageTime.bind(statement, user.getLastMessageTime());
			TABLE.lastSeenMessageNumber.bind(statement, user.getLastSeenMessageNumber());
			TABLE.lastSeenMessageTime.bind(statement, user.getLastSeenMessageTime());
			TABLE.deletedToMessageNumber.bind(statement, user.getDeletedToMessageNumber());
			TABLE.params.bind(statement, user.getParams());
			TABLE.local_params.bind(statement, user.getLocalParams());
		}

		@Override
		public String getQuery()
		{
			return TABLE.getQueryInsert();
		}

		@Override
		public void update(T user, int id)
		{
			// Stores the new row id on the room; the id-based updates and deletes use it as their
			// key.
			user.setId(id);
		}
	}

	/**
	 * Inserts only the rooms the predicate accepts. For a rejected room the statement is left
	 * unbound, and bind returns false to its BinderCheck caller.
	 */
	private static class BinderInsertWithPredicate<T extends IChatRoom> extends BinderCheck<T>
	{
		//region variables...
		private final BinderInsert<T> _binder = new BinderInsert<T>();
		private final Functions.IF1<Boolean, T> _predicate;
		//endregion

		//region constructors...
		BinderInsertWithPredicate(Functions.IF1<Boolean, T> predicate)
		{
			_predicate = predicate;
		}
		//endregion

		//region functions...
		@Override
		public boolean bind(T chatRoom, SQLiteStatement statement)
		{
			// The predicate is called exactly once per room.
			boolean res = _predicate.call(chatRoom);

			if (res) _binder.bind(chatRoom, statement);

			return res;
		}

		@Override
		public void update(T user, int id)
		{
			user.setId(id);
		}

		@Override
		public String getQuery()
		{
			return TABLE.getQueryInsert();
		}
		//endregion
	}

	private static class BinderInsertLink<T extends ChatUserLink> extends Binder<T>
	{
		@Override
		public void bind(ChatUserLink user, SQLiteStatement statement)
		{
			// The TableLinks column numbers 1–11 serve directly as bind positions. Data, Language,
			// Marker, userUID and chatUID go through bindString and so must not be null.
			statement.bindLong(TABLE_LINKS.chatId.Index, user.ChatId);
			statement.bindLong(TABLE_LINKS.userId.Index, user.UserId);
			statement.bindString(TABLE_LINKS.data.Index, user.Data);
			statement.bindLong(TABLE_LINKS.state.Index, user.State);
			statement.bindLong(TABLE_LINKS.type.Index, user.Type);
			statement.bindString(TABLE_LINKS.userLanguage.Index, user.Language);
			statement.bindLong(TABLE_LINKS.lastViewId.Index, user.LastViewId);
			statement.bindString(TABLE_LINKS.marker.Index, user.Marker);
			statement.bindLong(TABLE_LINKS.contentFlags.Index, user.ContentFlags);
			statement.bindString(TABLE_LINKS.userUID.Index, user.userUID);
			statement.bindString(TABLE_LINKS.chatUID.Index, user.chatUID);
		}

		@Override
		public String getQuery()
		{
			return TABLE_LINKS.getQueryInsert();
		}

		@Override
		public void update(T user, int id)
		{
			// Stores the new link row id on the link.
			user.Id = id;
		}
	}

	/**
	 * Matches rows by the room table's numeric id column.
	 */
	protected static class BinderDeleteByChatId extends Binder<Integer>
	{
		@Override
		public String getQuery()
		{
			// The statement is formatted again on each call rather than held as a constant.
			return String.format("DELETE FROM %s WHERE %s=?",
				TABLE.getName(),
				TABLE.id);
		}

		@Override
		public void bind(Integer value, SQLiteStatement statement)
		{
			statement.bindLong(1, value);
		}
	}

	/**
	 * Deletes every link row whose chat_id equals the value, so one value clears all user links of
	 * a room.
	 */
	protected static class BinderDeleteLinksByChatId extends Binder<Integer>
	{
		@Override
		public String getQuery()
		{
			return String.format("DELETE FROM %s WHERE %s=?",
				TABLE_LINKS.getName(),
				TABLE_LINKS.chatId);
		}

		@Override
		public void bind(Integer value, SQLiteStatement statement)
		{
			statement.bindLong(1, value);
		}
	}
	
	private static class BinderUpdateRelations<T extends JRelation> extends Binder<T>
	{
		@Override
		public void bind(JRelation user, SQLiteStatement statement)
		{
			// The order marker, lastViewId, chatId, userId follows SQL_UPDATE_RELATIONS. When no
			// link row matches that chatId and userId pair, the update changes no rows.
			statement.bindString(1, user.getMarker());
			statement.bindLong(2, user.getLastViewId());
			statement.bindLong(3, user.getChatId());
			statement.bindLong(4, user.getUserId());
		}

		@Override
		public String getQuery()
		{
			return SQL_UPDATE_RELATIONS;
		}
	}
	private static class BinderUpdateUserActivity<T extends IChatRoom> extends Binder<T>
	{
		@Override
		public void bind(IChatRoom user, SQLiteStatement statement)
		{
			statement.bindString(1, user.getDate());
			statement.bindLong(2, user.getId());
		}

		@Override
		public String getQuery()
		{
			return SQL_UPDATE_USER_ACTIVITY;
		}
	}
	private static class BinderUpdateState<T extends IChatRoom> extends Binder<T>
	{
		@Override
		public void bind(IChatRoom user, SQLiteStatement statement)
		{
			// The order state, local_params, id follows SQL_UPDATE_CHAT_STATE, and local_params
			// must be non-null for bindString.
			statement.bindLong(1, user.getLocalState());
			statement.bindString(2, user.getLocalParams());
			statement.bindLong(3, user.getId());
		}

		@Override
		public String getQuery()
		{
			return SQL_UPDATE_CHAT_STATE;
		}
	}
	private static class BinderUpdateUserSate<T extends IUserState> extends Binder<T>
	{
		@Override
		public void bind(IUserState user, SQLiteStatement statement)
		{
			// The order contentFlags, chatId, userId follows SQL_UPDATE_USER_STATE.
			statement.bindLong(1, user.getContentFlags());
			statement.bindLong(2, user.getChatId());
			statement.bindLong(3, user.getUserId());
		}

		@Override
		public String getQuery()
		{
			return SQL_UPDATE_USER_STATE;
		}
	}
	//endregion

	//region Table...
	protected static class TableLinks extends Table
	{
		//region variables...
		public Column chatId = new Column("chat_id", 1);
		/**
		 * BinderInsertLink binds values at these numbers, so each number acts as the parameter
		 * position of its column.
		 */
		public Column userId = new Column("user_id", 2);
		public Column data = new Column("data", 3);
		public Column state = new Column("state", 4);
		public Column type = new Column("type", 5);
		public Column userLanguage = new Column("language", 6);
		public Column lastViewId = new Column("last_view", 7);
		public Column marker = new Column("marker", 8);
		public Column contentFlags = new Column("content_flags", 9);
		public Column userUID = new Column("user_uid", 10);
		public Column chatUID = new Column("chat_uid", 11);
		//endregion

		//region constructors...
		private TableLinks(String name, String alias)
		{
			super(name, alias);
		}
		//endregion

		//region functions...
		private static TableLinks create(String name, String alias)
		{
			// prepare runs on the finished object because Java initialises the Column fields only
			// after the super constructor returns, so they are still null during Table's
			// constructor.
			TableLinks res = new TableLinks(name, alias);

			prepare(res);

			return res;
		}
		//endregion
	}
	//endregion
}
