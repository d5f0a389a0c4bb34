/*
 * Groups the data providers for one account. The profile provider is bound to the account's own
 * context, and the cache, command, global-cache and piece providers are bound to a shared global
 * data context passed in by the creator. Each provider is built once in the constructor, and each
 * accessor returns that same instance.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.providers.ProviderCache;
import com.daltador.alive.data_access_layer.providers.ProviderCommands;
import com.daltador.alive.data_access_layer.providers.ProviderGlobalCache;
import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.data_access_layer.providers.ProviderUser;

public class BaseDataProviders implements IAccountDataProvider {
    private final ProfileProvider _profileProvider;
    private final ProviderCache _cache;
    private final ProviderCommands _commands;
    private final ProviderGlobalCache _globalCache;
    private final ProviderPiece _piece;

    BaseDataProviders(IAccountContext context, HPDataContext globalContext) {
        _profileProvider = new ProfileProvider(context);
        _cache = new ProviderCache(globalContext);
        _commands = new ProviderCommands(globalContext);
        _globalCache = new ProviderGlobalCache(globalContext);
        _piece = new ProviderPiece(globalContext);
    }

    @Override
    public ProviderUser users() {
        // Returns the same object as profile(), typed as its ProviderUser supertype.
        return _profileProvider;
    }

    /**
     * Package-private accessor giving the concrete ProfileProvider. AccountService uses it to save
     * the profile after edits.
     */
    ProfileProvider profile() {
        return _profileProvider;
    }

    public ProviderCache cacheProvider() {
        return _cache;
    }

    public ProviderCommands commands() {
        return _commands;
    }

    public ProviderGlobalCache globalCache() {
        return _globalCache;
    }

    @Override
    public ProviderPiece piece() {
        return _piece;
    }
}
