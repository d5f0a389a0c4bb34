/*
 * A per-account data context. It takes its database and media paths from the account's
 * HPProviderPath and owns four in-memory caches, for users, chat rooms, chat messages and message
 * decorators. reset clears the base state and then each cache. HPAccountEnvironment calls it on
 * destroy so no cached data outlives the account.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.data_access_layer.connection.cache.ChatMessageCache;
import com.daltador.alive.data_access_layer.connection.cache.ChatRoomCache;
import com.daltador.alive.data_access_layer.connection.cache.MsgDecoratorCache;
import com.daltador.alive.data_access_layer.connection.cache.UsersCache;

class HPDataContext
        extends HPAbstractDataContext
        implements IHPDataContext {

    private HPProviderPath _providerPath;
    private UsersCache _usersCache;
    private ChatRoomCache _chatRoomCache;
    private ChatMessageCache _chatMessageCache;
    private MsgDecoratorCache _msgDecoratorCache;

    /**
     * The caches are built empty here and live as long as this context. The provider path must be
     * non-null, because both path getters dereference it.
     */
    HPDataContext(final HPProviderPath provider) {
        _usersCache = new UsersCache();
        _chatRoomCache = new ChatRoomCache();
        _chatMessageCache = new ChatMessageCache();
        _msgDecoratorCache = new MsgDecoratorCache();
        _providerPath = provider;
    }

    @Override
    public String getUserDataBasePath() {
        return _providerPath.getUserDatabasePath();
    }

    @Override
    public String getDataBasePath() {
        // A fixed shared name that does not depend on the account. The per-account location comes
        // from getUserDataBasePath.
        return "live";
    }

    @Override
    public String getMediaLibraryPath() {
        return _providerPath.getMediaLibrary().getAbsolutePath();
    }

    @Override
    public UsersCache getUsersCache() {
        return _usersCache;
    }

    @Override
    public ChatRoomCache getChatRoomCache() {
        return _chatRoomCache;
    }

    @Override
    public ChatMessageCache getChatMassageCache() {
        return _chatMessageCache;
    }

    @Override
    public MsgDecoratorCache getMessageDecoratorCache() {
        return _msgDecoratorCache;
    }

    @Override
    protected void reset() {
        super.reset();
        _usersCache.clear();
        _chatMessageCache.clear();
        _chatRoomCache.clear();
        _msgDecoratorCache.clear();
    }
}
