/*
 * Keeps user profiles in a local SQLite table, backed by an in-memory UsersCache and a separate
 * proxy cache, and fetches whatever is missing from the server through users and proxy requests.
 * Reads check the cache first and then the table. BuilderUser turns each row into a UProfile,
 * caches it, and returns it through an AccessValidator, which hands back the same instance typed
 * as the interface the caller may see. Most writes, syncs, deletes and proxy fetches run as tasks
 * on one single-thread executor while the caller blocks in waitResult, so those tasks never
 * overlap. Committer classes choose what happens to profiles fetched from the server.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.data_access_layer.providers.IKeySelector;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.servers.session.ICommand;
import com.daltador.alive.data_access_layer.connection.cache.UsersCache;
import com.daltador.alive.data_access_layer.providers.tables.TableUser;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IProfileEntity;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.UProfile;
import com.daltador.alive.entities.profile.UProfileProxy;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestUserProxyGet;
import com.daltador.alive.rest.request.RequestUsersGet;
import com.daltador.alive.rest.response.ResponseProxyUserGet;
import com.daltador.alive.rest.response.ResponseUsersGet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@SuppressWarnings("WeakerAccess")
public class ProviderUser extends ProviderLocal {


    /**
     * Request type codes sent by fetchProxyByID; syncProxy picks one from the ProxyEntryType.
     * PROXY_TYPE_FUL_WITH_LANGS is 4 << 1, which is 8, so each code is a distinct power of two.
     */
    private static final int PROXY_TYPE_FULL = 1;
    private static final int PROXY_TYPE_NAME_AVATAR = 2;
    private static final int PROXY_TYPE_DYNAMIC = 4;
    private static final int PROXY_TYPE_FUL_WITH_LANGS = 4 << 1;
    /**
     * Every validator below returns its argument unchanged, including null. Only the static type
     * narrows, so full, private, public and proxy views of one user are the same UProfile object.
     */
    private static final AccessValidator<IPublicProfile, UProfile> ACCESS_PUBLIC = new AccessValidator<IPublicProfile, UProfile>() {
        @Override
        public IPublicProfile restrict(UProfile item) {
            return item;
        }
    };
    protected static final AccessValidator<IPrivateProfile, UProfile> ACCESS_PRIVATE = new AccessValidator<IPrivateProfile, UProfile>() {
        @Override
        public IPrivateProfile restrict(UProfile item) {
            return item;
        }
    };
    protected static final AccessValidator<UProfile, UProfile> ACCESS_FULL = new AccessValidator<UProfile, UProfile>() {
        @Override
        public UProfile restrict(UProfile item) {
            return item;
        }
    };
    private static final AccessValidator<IUserProfileProxy, UProfile> ACCESS_PROXY = new AccessValidator<IUserProfileProxy, UProfile>() {
        @Override
        public IUserProfileProxy restrict(UProfile item) {
            return item;
        }
    };
    private static final TableUser TABLE = TableUser.create("TUser", "tu");
    /**
     * The bare TABLE is formatted into the column list and the WHERE column, so these queries use
     * unaliased names.
     */
    private static final String SQL_SELECT_BY_USER_ID = String.format("SELECT %s FROM %s WHERE %s=?", TABLE, TABLE.getName(), TABLE.userId);
    private static final String SQL_SELECT_BY_ID = String.format("SELECT %s FROM %s WHERE %s=?", TABLE, TABLE.getName(), TABLE.id);
    private static final String SQL_SELECT_ALL = String.format("SELECT %s FROM %s", TABLE, TABLE.getName());
    /**
     * Joins users to chat links on user row id equals link userId and filters by link chatId. The
     * aliased forms are needed because both tables are named in one statement.
     */
    private static final String SQL_SELECT_BY_CHAT_ID = String.format("SELECT %s FROM %s JOIN %s ON %s=%s WHERE %s=?"
            , TABLE.getAliases()
            , TABLE.getNameWithAlias()
            , ProviderChatRoom.TABLE_LINKS.getNameWithAlias()
            , TABLE.id.Alias, ProviderChatRoom.TABLE_LINKS.userId.Alias, ProviderChatRoom.TABLE_LINKS.chatId.Alias);
    /**
     * Single thread: every task submitted here runs strictly after the previous one, which
     * serializes the cache-check-then-insert steps in insertAndGet, updateAndGet, attach and the
     * sync methods.
     */
    private final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final EntityCommitter COMMITTER_SIMPLE = new EntityCommitter();
    private final EntityCommitter COMMITTER_UPDATE = new EntityCommitterUpdate();
    private final EntityCommitter COMMITTER_WITH_COMMANDS;
    /**
     * Holds proxy entries per user and entry type, filled by syncProxy, attachProxy,
     * ProfileCommitterOnline and restoreProxies.
     */
    private final CacheUserProxy _proxyCache = new CacheUserProxy();
    private final IAccountContext _accountContext;


    public ProviderUser(IAccountContext accountContext) {
        super(accountContext.getDataContext());
        _accountContext = accountContext;
        COMMITTER_WITH_COMMANDS = new EntityCommitterWithCommand();
    }

    protected IAccountContext getAccountContext() {
        return _accountContext;
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    /**
     * Goes through getByUID, so a cached profile is returned without touching the database.
     */
    public IPublicProfile getByUserID(String userId) {
        return getByUID(userId);
    }

    protected UProfile getByUID(String userId) {
        // Cache miss falls back to a query with the full-access builder, which also puts the
        // loaded profile into the cache; null when neither has the user.
        UProfile result = getCache().get(userId);
        return result == null ? selectSingle(SQL_SELECT_BY_USER_ID, new String[]{userId}, getBuilder(), null) : result;
    }

    /**
     * Same lookup as getByUID(String) but queries on the given connection, which insertAndGet
     * needs so the existence check uses the caller's connection.
     */
    private UProfile getByUID(String userId, IRepositoryConnection connection) {
        UProfile result = getCache().get(userId);
        return result == null ? selectSingle(SQL_SELECT_BY_USER_ID, new String[]{userId}, connection, getBuilder(), null) : result;
    }

    /**
     * Skips the explicit cache check, yet BuilderUser still returns the cached instance when one
     * exists for the row's user id.
     */
    public IPublicProfile getByUserID(String userId, IRepositoryConnection connection) {
        return selectSingle(SQL_SELECT_BY_USER_ID, new String[]{userId}, connection, publicBuilder(), null);
    }

    public List<IPublicProfile> getByUserIDs(final List<String> usersList) {
        // The id list is formatted straight into the IN clause by getArgsString, so select gets no
        // bound arguments here.
        return select(String.format("SELECT %s FROM %s WHERE %s IN (%s)"
                , TABLE
                , TABLE.getName()
                , TABLE.userId
                , getArgsString(usersList))
                , publicBuilder());
    }

    /**
     * Same query as getByUserIDs, but the results are keyed by each profile's user id; the empty
     * argument array matches the fact that the ids are already inlined.
     */
    public Map<String, IPublicProfile> getMapByUserIDs(final List<String> usersList) {
        return selectMap(String.format("SELECT %s FROM %s WHERE %s IN (%s)"
                , TABLE
                , TABLE.getName()
                , TABLE.userId
                , getArgsString(usersList))
                , new String[0]
                , publicBuilder()
                , new IKeySelector<IPublicProfile, String>() {
                    @Override
                    public String getKey(IPublicProfile item) {
                        return item.getUserID();
                    }
                });
    }

    public List<IPublicProfile> getByChat(int chatId) {
        return select(SQL_SELECT_BY_CHAT_ID, new String[]{String.valueOf(chatId)}, publicBuilder());
    }

    public Map<String, IPublicProfile> getMapByChat(int chatId) {
        return selectMap(SQL_SELECT_BY_CHAT_ID
                , new String[]{String.valueOf(chatId)}
                , publicBuilder()
                , new IKeySelector<IPublicProfile, String>() {
                    @Override
                    public String getKey(IPublicProfile item) {
                        return item.getUserID();
                    }
                });
    }

    /**
     * Multi-chat form of SQL_SELECT_BY_CHAT_ID, with the chat ids inlined by getINArgs instead of
     * bound.
     */
    public List<IPublicProfile> getByChats(List<Integer> chats) {
        return select(String.format("SELECT %s FROM %s JOIN %s ON %s=%s WHERE %s IN (%s)"
                , TABLE.getAliases()
                , TABLE.getNameWithAlias()
                , ProviderChatRoom.TABLE_LINKS.getNameWithAlias()
                , TABLE.id.Alias, ProviderChatRoom.TABLE_LINKS.userId.Alias, ProviderChatRoom.TABLE_LINKS.chatId.Alias
                , getINArgs(chats))
                , publicBuilder());
    }

    public IPublicProfile insertAndGet(final IPublicProfile item) {
        return insertAndGet(item, getConnection());
    }

    public IPublicProfile insertAndGet(final IPublicProfile item, IRepositoryConnection connection) {
        return insertAndGet(item, ACCESS_PUBLIC, connection);
    }

    /**
     * Runs on the executor so two calls for the same user can't both miss and both insert. If the
     * user is unknown, a UProfile is built from item.toString() and inserted, which also caches
     * it. Returns null when the user is absent and building or inserting fails, because the
     * validators pass null through.
     */
    private <T> T insertAndGet(final IPublicProfile item, final AccessValidator<T, UProfile> validator, final IRepositoryConnection connection) {
        Future<T> future = EXECUTOR.submit(new Callable<T>() {
            @Override
            public T call() {
                UProfile profile = getByUID(item.getUserID(), connection);
                if (profile == null) {
                    try {
                        // newInstance may yield null, in which case nothing is inserted and
                        // profile stays null.
                        UProfile e = UProfile.newInstance(item.toString());
                        if (e != null) {
                            insert(toList(e));
                            profile = e;
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
                return validator.restrict(profile);
            }
        });
        return waitResult(future);
    }

    /**
     * Replaces or creates the stored profile from item's string form and returns it through
     * validator. When the built instance is null, the existing profile, or null, is returned
     * untouched.
     */
    protected <T> T updateAndGet(final IProfileEntity item, final AccessValidator<T, UProfile> validator) {
        Future<T> future = EXECUTOR.submit(new Callable<T>() {
            @Override
            public T call() {
                LogUtils.d("IMHelp", "UpdateAndGet:" + item.getUserID());
                UProfile profile = getByUID(item.getUserID());
                UProfile e = UProfile.newInstance(item.toString());
                if (e != null) {
                    try {
                        LogUtils.d("IMHelp", "UpdateAndGet:unnull");
                        if (profile == null) {
                            insert(toList(e));
                        } else {
                            // The new instance carries the existing row id because BinderUpdate
                            // binds getId() as the row to update; without it the wrong row, or
                            // none, would be written.
                            e.setId(profile.getId());
                            update(e);
                            // UsersCache.put keeps the first instance for a key, so the old one is
                            // removed first.
                            getCache().remove(e.getUserID());
                            getCache().put(e);
                        }
                        // On success the fresh instance becomes the result. If insert or update
                        // throws, it is still returned even though the write failed.
                        profile = e;
                    } catch (Exception ex) {
                        LogWriter.e(ex);
                    }
                }
                LogUtils.d("IMHelp", "UpdateAndGet:end");
                return validator.restrict(profile);
            }
        });
        return waitResult(future);
    }

    /**
     * Blocks until the task ends. A task failure logs the underlying cause instead of the wrapper,
     * interruption or cancellation is logged too, and every failure yields null, so callers must
     * tolerate null results.
     */
    private static <V> V waitResult(Future<V> future) {
        V result = null;
        try {
            result = future.get();
        } catch (ExecutionException e) {
            LogWriter.e(e.getCause());
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return result;
    }

    /**
     * BinderInsert uses insert-or-ignore and writes each generated id back onto its entity. Each
     * item is then offered to the cache, which keeps an instance already stored under that user
     * id.
     */
    private void insert(final Collection<UProfile> items) throws DBaseException {
        insert(items, new BinderInsert<UProfile>());
        for (UProfile entity : items) {
            getCache().put(entity);
        }
    }

    /**
     * Updates only the table; callers that need the cache to match, like updateAndGet, refresh it
     * themselves.
     */
    protected <T extends IProfileEntity> void update(T item) throws DBaseException {
        update(toList(item));
    }

    protected <T extends IProfileEntity> void update(List<T> items) throws DBaseException {
        update(items, new BinderUpdate<T>());
    }

    /**
     * Runs on the calling thread rather than the executor. It refetches every listed user from the
     * server, merges the results into existing rows or inserts new ones, and returns only the
     * users the server sent back.
     */
    public Map<String, IPublicProfile> migrateSync(final Collection<String> users) {
        return migrateMapByID(users, ACCESS_PUBLIC, COMMITTER_UPDATE);
    }

    /**
     * Same work as migrateSync but queued on the executor, so it can't overlap other provider
     * tasks.
     */
    public Map<String, IPublicProfile> migrate(final Collection<String> users) {
        Future<Map<String, IPublicProfile>> future = EXECUTOR.submit(() -> migrateMapByID(users, ACCESS_PUBLIC, COMMITTER_UPDATE));
        return waitResult(future);
    }

    /**
     * Only users unknown locally are fetched, and those are inserted as-is; known users come back
     * from cache or table without a server call.
     */
    public Map<String, IPublicProfile> sync(final Collection<String> usersList) {
        return syncUsers(usersList, COMMITTER_SIMPLE);
    }

    /**
     * Null when the user is neither local nor returned by the server, or when the task failed.
     */
    public IPublicProfile syncOnline(String user) {
        return syncOnline(toList(user)).get(user);
    }

    /**
     * Locally known users are returned as stored. Fetched ones are not written to the table, only
     * put into the proxy cache as PUBLIC_PROFILE entries by ProfileCommitterOnline.
     */
    private Map<String, IPublicProfile> syncOnline(final Collection<String> users) {
        return syncUsers(users, ACCESS_PUBLIC, new ProfileCommitterOnline());
    }


    public void attachProxy(IPublicProfile profile) {
        _proxyCache.put(profile, ProxyEntryType.PUBLIC_PROFILE);
    }

    /**
     * Like sync, but newly fetched profiles are also handed to the account command processor after
     * insertion.
     */
    public Map<String, IPublicProfile> attach(final Collection<String> users) {
        return syncUsers(users, COMMITTER_WITH_COMMANDS);
    }

    /**
     * Unknown users are created from the profile's string form and committed with commands. The
     * new instance is returned even if the committer reports false.
     */
    public IPublicProfile attach(final IProfileEntity profile) {
        Future<IPublicProfile> future = EXECUTOR.submit(() -> attach(profile, ACCESS_PUBLIC, COMMITTER_WITH_COMMANDS));
        return waitResult(future);
    }

    private <T> T attach(IProfileEntity profile, AccessValidator<T, UProfile> validator, EntityCommitter committer) {
        UProfile result = getByUID(profile.getUserID());
        if (result == null) {
            try {
                UProfile e = UProfile.newInstance(profile.toString());
                if (e != null) {
                    committer.commit(this, toList(e.getUserID()), toList(e));
                    result = e;
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return validator.restrict(result);
    }


    private Map<String, IPublicProfile> syncUsers(final Collection<String> users
            , final EntityCommitter committer) {
        return syncUsers(users, ACCESS_PUBLIC, committer);
    }

    private <T extends IUserProfileProxy> Map<String, T> syncUsers(final Collection<String> users
            , final AccessValidator<T, UProfile> accessValidator
            , final AbstractProfileCommitter committer) {
        Future<Map<String, T>> future = EXECUTOR.submit(() -> fetchDifferenceMapByID(users, accessValidator, committer));
        return waitResult(future);
    }

    /**
     * Duplicate ids collapse in the HashSet, so a list like [a, a, b] costs one request for two
     * users. Empty input returns an empty map without calling the server. Any exception discards
     * partial results and returns an empty map.
     */
    private <T> Map<String, T> migrateMapByID(Collection<String> users, AccessValidator<T, UProfile> validator, EntityCommitter committer) {
        Map<String, T> result = new HashMap<>();
        try {
            Set<String> loadIds = new HashSet<>(users);
            if (loadIds.size() > 0) {
                List<UProfile> fetch = fetchByID(loadIds);
                if (committer != null) {
                    committer.commit(this, loadIds, fetch);
                }
                for (UProfile profile : fetch) {
                    result.put(profile.getUserID(), validator.restrict(profile));
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            return new HashMap<>();
        }
        return result;
    }

    /**
     * Splits the requested users into local hits, keyed by the requested id, and misses, which are
     * fetched in one request and keyed by the server's user id. For example, with a cached and b
     * unknown, only b is requested. A null committer leaves fetched profiles unsaved, which
     * syncProxy relies on. Any exception yields an empty map.
     */
    private <T> Map<String, T> fetchDifferenceMapByID(Collection<String> users, AccessValidator<T, UProfile> validator, AbstractProfileCommitter committer) {
        Map<String, T> result = new HashMap<>();
        try {
            Set<String> loadIds = new HashSet<>();
            for (String user : users) {
                UProfile profile = getByUID(user);
                if (profile != null) {
                    result.put(user, validator.restrict(profile));
                } else {
                    loadIds.add(user);
                }
            }
            if (loadIds.size() > 0) {
                List<UProfile> fetch = fetchByID(loadIds);
                if (committer != null) {
                    committer.commit(this, loadIds, fetch);
                }
                for (UProfile profile : fetch) {
                    result.put(profile.getUserID(), validator.restrict(profile));
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            return new HashMap<>();
        }
        return result;
    }

    private List<UProfile> fetchByID(Collection<String> users) {
        try {
            // Requests the base, social and dynamic sections for all ids at once. A null response
            // or an exception gives an empty list, never null.
            ResponseUsersGet response = new RequestUsersGet(getAccountContext().getRequestContext())
                    .setUserIds(users)
                    .addBase()
                    .addSocial()
                    .addDynamic()
                    .execute();
            if (response != null) {
                return response.getUsers();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return new ArrayList<>();
    }


    /**
     * Null or empty input returns at once without queuing a task.
     */
    public <T extends ICommand> void delete(final Collection<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        waitResult(EXECUTOR.submit(() -> {
            UsersCache cache = getCache();
            // The member A id of each command is dropped from both caches before the rows are
            // deleted, so later reads can't return a profile whose row is being removed.
            for (ICommand command : items) {
                cache.remove(command.getMemberA());
                _proxyCache.remove(command.getMemberA());
            }
            try {
                update(items, new BinderDeleteByCommand<T>());
            } catch (DBaseException e) {
                LogWriter.e(e);
            }
        }));
    }


    private UsersCache getCache() {
        return getContext().getUsersCache();
    }

    private BuilderUser<IPublicProfile> publicBuilder() {
        return publicBuilder(TABLE);
    }

    /**
     * Static and package-visible so a caller with its own TableUser and cache can build public
     * profiles from rows.
     */
    static BuilderUser<IPublicProfile> publicBuilder(TableUser table, UsersCache cache) {
        return new BuilderUser<>(table, cache, ACCESS_PUBLIC);
    }

    private BuilderUser<IPublicProfile> publicBuilder(TableUser table) {
        return publicBuilder(table, getCache());
    }

    private BuilderUser<UProfile> getBuilder() {
        return getBuilder(TABLE);
    }

    private BuilderUser<UProfile> getBuilder(TableUser table) {
        return new BuilderUser<>(table, getCache(), ACCESS_FULL);
    }


    /**
     * Runs on the executor and returns an entry for every requested user. PUBLIC_PROFILE goes
     * through the full-profile path without saving. Other types map to a request code: NAME_AVATAR
     * gives 2, FULL gives 1, LANGUAGE gives 8, and any other type falls back to 2.
     */
    private Map<String, ProxyCacheEntry> syncProxy(final Collection<String> users, final ProxyEntryType entryType) {
        return waitResult(EXECUTOR.submit(() -> {
            Map<String, ProxyCacheEntry> result = new HashMap<>();
            Map<String, IUserProfileProxy> fetch;
            if (entryType.equals(ProxyEntryType.PUBLIC_PROFILE)) {
                fetch = fetchDifferenceMapByID(users, ACCESS_PROXY, null);
            } else {
                int type;
                if (entryType.equals(ProxyEntryType.NAME_AVATAR)) {
                    type = PROXY_TYPE_NAME_AVATAR;
                } else if (entryType.equals(ProxyEntryType.FULL)) {
                    type = PROXY_TYPE_FULL;
                } else if (entryType.equals(ProxyEntryType.LANGUAGE)) {
                    type = PROXY_TYPE_FUL_WITH_LANGS;
                } else {
                    type = PROXY_TYPE_NAME_AVATAR;
                }
                fetch = fetchProxyByID(users, type);
            }
            ProxyEntryType currentType;
            IUserProfileProxy profile;
            for (String user : users) {
                profile = fetch.get(user);
                // Users the server didn't return are cached as empty proxies with type EMPTY, so
                // they are recorded in the proxy cache instead of being missing.
                if (profile == null) {
                    profile = UProfileProxy.emptyProxy(user);
                    currentType = ProxyEntryType.EMPTY;
                } else {
                    currentType = entryType;
                }
                // Stores whatever entry the proxy cache's put returns, so the map holds cache
                // entries rather than raw profiles.
                result.put(user, _proxyCache.put(profile, currentType));
            }
            return result;
        }));
    }

    /**
     * Pure cache lookup; no database or server access on a miss.
     */
    protected ProxyCacheEntry getProfileProxy(String user, ProxyEntryType entryType) {
        return _proxyCache.get(user, entryType);
    }

    /**
     * Resolves each id from the proxy cache, then from the local profile, and batches the rest
     * into one syncProxy call. A local profile is cached as PUBLIC_PROFILE whatever entryType was
     * asked for.
     */
    protected Map<String, ProxyCacheEntry> getProfileProxy(Set<String> user, ProxyEntryType entryType) {
        Map<String, ProxyCacheEntry> result = new HashMap<>();
        List<String> unfetchdUsers = new ArrayList<>();
        ProxyCacheEntry entry;
        UProfile profile;
        for (String userID : user) {
            entry = _proxyCache.get(userID, entryType);
            if (entry != null) {
                result.put(userID, entry);
            } else {
                profile = getByUID(userID);
                if (profile != null) {
                    result.put(userID, _proxyCache.put(profile, ProxyEntryType.PUBLIC_PROFILE));
                } else {
                    unfetchdUsers.add(userID);
                }
            }
        }
        if (unfetchdUsers.size() > 0) {
            result.putAll(syncProxy(unfetchdUsers, entryType));
        }
        return result;
    }

    private Map<String, IUserProfileProxy> fetchProxyByID(Collection<String> users, int type) {
        try {
            ResponseProxyUserGet response = new RequestUserProxyGet(getAccountContext().getRequestContext())
                    .setUserIds(users)
                    .setType(type)
                    .execute();
            // Requires a successful response. Otherwise, or on an exception, the empty map makes
            // syncProxy cache every requested user as EMPTY.
            if (response != null && response.isSuccessful()) {
                List<UProfileProxy> result = response.getUsers();
                Map<String, IUserProfileProxy> resultMap = new HashMap<>();
                for (UProfileProxy proxy : result) {
                    resultMap.put(proxy.getUserID(), proxy);
                }
                return resultMap;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return new HashMap<>();
    }

    /**
     * Queued on the executor so restoring can't interleave with syncProxy's puts into the same
     * cache.
     */
    protected void restoreProxies(final Collection<UProfileProxy> proxies) {
        waitResult(EXECUTOR.submit(new Callable<Void>() {
            @Override
            public Void call() {
                _proxyCache.restore(proxies);
                return null;
            }
        }));
    }


    /**
     * Row-to-profile builder shared by every read. It reuses the cached UProfile for a user id, so
     * two queries hitting the same user return one instance.
     */
    static class BuilderUser<T> implements IEntryBuilder<T> {

        private final TableUser _table;
        private final AccessValidator<T, UProfile> _validator;
        private final UsersCache _cache;

        BuilderUser(TableUser table, UsersCache cache, AccessValidator<T, UProfile> validator) {
            _table = table;
            _validator = validator;
            _cache = cache;
        }

        /**
         * Synchronized so two threads reading the same uncached user can't each build and cache a
         * separate instance through this builder.
         */
        @Override
        public synchronized T create(Cursor cursor, IDbContext context) {
            // The user id column is read first because it is the cache key; the other columns are
            // read only when the profile isn't cached.
            String userId = cursor.getString(_table.userId.Index);
            UProfile profile = _cache.get(userId);
            if (profile == null) {
                profile = UProfile.newInstance();
                profile.setId(optInt(cursor, _table.id));
                profile.setUserId(userId);
                profile.setState(cursor.getInt(_table.state.Index));
                profile.setVersions(cursor.getString(_table.versions.Index));
                profile.setBasePublic(cursor.getString(_table.publicBase.Index));
                profile.setBasePrivate(cursor.getString(_table.privateBase.Index));
                profile.setSocialPublic(cursor.getString(_table.publicSocial.Index));
                profile.setSocialPrivate(cursor.getString(_table.privateSocial.Index));
                _cache.put(profile);
            }
            return _validator.restrict(profile);
        }
    }

    /**
     * Base committer whose overloads both accept everything and do nothing, returning true;
     * subclasses override the list form.
     */
    private abstract static class AbstractEntityCommitter<T> {

        boolean commit(ProviderUser provider, Collection<String> source, List<UProfile> entities) {
            return true;
        }

        boolean commit(ProviderUser provider, Collection<String> source, Map<String, T> entities) {
            return true;
        }

    }

    private abstract static class AbstractProfileCommitter extends AbstractEntityCommitter<UProfile> {
    }

    /**
     * Inserts the fetched profiles and reports false only when the insert throws. A null or empty
     * list counts as success with no write.
     */
    private static class EntityCommitter extends AbstractProfileCommitter {

        @Override
        boolean commit(ProviderUser provider, Collection<String> source, List<UProfile> entities) {
            boolean result = true;
            if (entities != null && !entities.isEmpty()) {
                try {
                    provider.insert(entities);
                } catch (Exception e) {
                    LogWriter.e(e);
                    result = false;
                }
            }
            return result;
        }
    }

    /**
     * Merges server data into existing profiles instead of inserting duplicates. For each non-null
     * fetched profile, an existing local one is passed with it to EditorProfile.apply and then
     * updated, so the cached instance stays the same object. Unknown users are inserted. Failures
     * are logged and true is always returned.
     */
    private static class EntityCommitterUpdate extends EntityCommitter {
        @Override
        boolean commit(ProviderUser provider, Collection<String> source, List<UProfile> entities) {
            List<UProfile> update = new ArrayList<>();
            List<UProfile> insert = new ArrayList<>();
            UProfile local;
            for (UProfile entity : entities) {
                if (entity == null) {
                    continue;
                }
                local = provider.getByUID(entity.getUserID());
                if (local != null) {
                    try {
                        EditorProfile.apply(entity, local);
                        update.add(local);
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                } else {
                    insert.add(entity);
                }
            }
            if (update.size() > 0) {
                try {
                    provider.update(update);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
            if (insert.size() > 0) {
                try {
                    provider.insert(insert);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
            return true;
        }
    }

    private static class EntityCommitterWithCommand extends EntityCommitter {
        @Override
        boolean commit(ProviderUser provider, Collection<String> source, List<UProfile> entities) {
            // Commands are registered only after a successful insert. With no live account
            // environment the result turns false, but the rows already inserted stay.
            boolean result = super.commit(provider, source, entities);
            if (result) {
                IHPAccountEnvironment accountEnvironment = HPAccountManager.getEnvironment();
                if (accountEnvironment != null && !accountEnvironment.isDestroyed()) {
                    // The raw Collection cast passes the profile list to addCommands, which the
                    // code treats as accepting these entities.
                    accountEnvironment.getProcessors().commands().addCommands((Collection) entities);
                } else {
                    result = false;
                }
            }
            return result;
        }
    }

    /**
     * Writes nothing to the table; fetched profiles only go into the proxy cache as
     * PUBLIC_PROFILE.
     */
    private static class ProfileCommitterOnline extends AbstractProfileCommitter {
        @Override
        boolean commit(ProviderUser provider, Collection<String> source, List<UProfile> entities) {
            for (UProfile profile : entities) {
                provider._proxyCache.put(profile, ProxyEntryType.PUBLIC_PROFILE);
            }
            return true;
        }
    }


    /**
     * Binds the same seven columns as BinderInsert, then the row id at index TABLE.size(), after
     * the column values, where the update query's id parameter is expected.
     */
    protected static class BinderUpdate<T extends IProfileEntity> extends Binder<T> {

        @Override
        public void bind(IProfileEntity unit, SQLiteStatement statement) {
            TABLE.userId.bind(statement, unit.getUserID());
            TABLE.privateBase.bind(statement, unit.getPrivateBase());
            TABLE.publicBase.bind(statement, unit.getPublicBase());
            TABLE.publicSocial.bind(statement, unit.getPublicSocial());
            TABLE.privateSocial.bind(statement, unit.getPrivateSocial());
            TABLE.versions.bind(statement, unit.getVersions());
            TABLE.state.bind(statement, unit.getState());
            statement.bindLong(TABLE.size(), unit.getId());
        }

        public String getQuery() {
            return TABLE.getQueryUpdate();
        }
    }

    /**
     * Deletes every row whose user id equals the command's member A, bound as the single
     * parameter.
     */
    private static class BinderDeleteByCommand<T extends ICommand> extends Binder<T> {
        @Override
        public String getQuery() {
            return String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.userId);
        }

        @Override
        public void bind(T item, SQLiteStatement statement) {
            statement.bindString(1, item.getMemberA());
        }
    }

    /**
     * No id is bound because the table generates it. Insert-or-ignore skips rows that conflict
     * with existing ones, and update(unit, id) stores the generated id back onto the entity.
     */
    private static class BinderInsert<T extends IProfileEntity> extends Binder<T> {

        @Override
        public void bind(IProfileEntity unit, SQLiteStatement statement) {
            TABLE.userId.bind(statement, unit.getUserID());
            TABLE.privateBase.bind(statement, unit.getPrivateBase());
            TABLE.publicBase.bind(statement, unit.getPublicBase());
            TABLE.publicSocial.bind(statement, unit.getPublicSocial());
            TABLE.privateSocial.bind(statement, unit.getPrivateSocial());
            TABLE.versions.bind(statement, unit.getVersions());
            TABLE.state.bind(statement, unit.getState());

        }

        public String getQuery() {
            return TABLE.getQueryInsertOrIgnore();
        }

        @Override
        public void update(IProfileEntity unit, int id) {
            unit.setId(id);
        }

        /**
         * Deletes by a plain user id string bound as the single parameter, the same statement as
         * BinderDeleteByCommand.
         */
        protected static class BinderDeleteByUserId extends Binder<String> {

            @Override
            public String getQuery() {
                return String.format("DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.userId);
            }

            @Override
            public void bind(String key, SQLiteStatement statement) {
                statement.bindString(1, key);
            }
        }
    }
}
