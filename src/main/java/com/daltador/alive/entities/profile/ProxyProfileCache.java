package com.daltador.alive.entities.profile;

import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.moment.main.interfaces.IMProxyProfileCache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Profile proxies of other users for the account, at the requested level of detail. A cached entry
 * is returned at once; otherwise a waiting entry (the old value, or an empty proxy) is returned and
 * the profile is loaded in the background, after which every waiting listener gets the loaded
 * entry on the main thread.
 */
public class ProxyProfileCache implements IMProxyProfileCache {

    /**
     * Receives the entry once the profile has been loaded.
     */
    public interface IWaitingProfile {
        void onProfileChanged(ProxyCacheEntry entry);
    }

    /**
     * A waiting entry stays valid while its load runs, so callers do not request it again at
     * every access.
     */
    private final static long TTL_WAITING = TimeUnit.NANOSECONDS.convert(15, TimeUnit.SECONDS);

    private final IHPAccountEnvironment _environment;
    private final ExecutorService _executor = Executors.newSingleThreadExecutor();
    private final Handler _handler = new Handler(Looper.getMainLooper());
    /**
     * Loads in progress by level and user id, with the listeners waiting for each.
     */
    private final Map<ProxyEntryType, Map<String, Set<IWaitingProfile>>> _waiting = new HashMap<>();

    public ProxyProfileCache(IHPAccountEnvironment base) {
        _environment = base;
    }

    public ProxyCacheEntry getNameAvatar(String userId, IWaitingProfile listener, IUserProfileProxy oldValue) {
        return get(userId, ProxyEntryType.NAME_AVATAR, listener, oldValue);
    }

    public ProxyCacheEntry getFull(String userId, IWaitingProfile listener, IUserProfileProxy oldValue) {
        return get(userId, ProxyEntryType.FULL, listener, oldValue);
    }

    public ProxyCacheEntry getFullWithLanguage(String userId, IWaitingProfile listener, IUserProfileProxy oldValue) {
        return get(userId, ProxyEntryType.LANGUAGE, listener, oldValue);
    }

    public ProxyCacheEntry getProfile(String userId, IWaitingProfile listener) {
        return get(userId, ProxyEntryType.PUBLIC_PROFILE, listener, null);
    }

    @Override
    public void syncFull(Collection<String> ids, boolean isForce) {
        sync(ids, ProxyEntryType.FULL, isForce);
    }

    @Override
    public void syncNameAvatar(Collection<String> ids) {
        sync(ids, ProxyEntryType.NAME_AVATAR, false);
    }

    /**
     * Loads the profiles that are not cached at this level yet, or all of them when forced.
     */
    private void sync(Collection<String> ids, ProxyEntryType type, boolean isForce) {
        for (String userId : ids) {
            if (!StringHelper.isEmpty(userId) && (isForce || provider().getProfileProxy(userId, type) == null)) {
                load(userId, type, null);
            }
        }
    }

    private ProxyCacheEntry get(String userId, ProxyEntryType type, IWaitingProfile listener, IUserProfileProxy oldValue) {
        if (!StringHelper.isEmpty(userId)) {
            ProxyCacheEntry entry = provider().getProfileProxy(userId, type);
            if (entry != null) {
                return entry;
            }
            load(userId, type, listener);
        }

        ProxyCacheEntry waiting = new ProxyCacheEntry(userId, System.nanoTime() + TTL_WAITING);
        waiting.setItem(oldValue != null ? oldValue : UProfileProxy.emptyProxy(userId));
        waiting.setType(ProxyEntryType.EMPTY);
        return waiting;
    }

    private void load(final String userId, final ProxyEntryType type, IWaitingProfile listener) {
        synchronized (_waiting) {
            Map<String, Set<IWaitingProfile>> byUser = _waiting.get(type);
            if (byUser == null) {
                byUser = new HashMap<>();
                _waiting.put(type, byUser);
            }
            Set<IWaitingProfile> listeners = byUser.get(userId);
            if (listeners != null) {
                // Already loading: the listener joins that load.
                if (listener != null) {
                    listeners.add(listener);
                }
                return;
            }
            listeners = new LinkedHashSet<>();
            if (listener != null) {
                listeners.add(listener);
            }
            byUser.put(userId, listeners);
        }

        _executor.execute(() -> {
            ProxyCacheEntry entry = null;
            try {
                entry = provider().getProfileProxy(Collections.singleton(userId), type).get(userId);
            } catch (Exception e) {
                LogWriter.e(e);
            }
            if (entry == null) {
                entry = new ProxyCacheEntry(userId, System.nanoTime());
                entry.setItem(UProfileProxy.emptyProxy(userId));
                entry.setType(ProxyEntryType.EMPTY);
            }

            final Set<IWaitingProfile> listeners;
            synchronized (_waiting) {
                listeners = _waiting.get(type).remove(userId);
            }

            final ProxyCacheEntry result = entry;
            if (listeners != null && !listeners.isEmpty()) {
                _handler.post(() -> {
                    for (IWaitingProfile waitingProfile : listeners) {
                        waitingProfile.onProfileChanged(result);
                    }
                });
            }
        });
    }

    private ProfileProvider provider() {
        return _environment.getDataProviders().profile();
    }
}
