package com.daltador.alive.data_access_layer.providers;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.UProfileProxy;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Обеспечивает кэш пользовательских прокси
 */
class CacheUserProxy {
    /**
     * Entries put at run time live for 30 minutes from insertion, measured on the monotonic
     * nanoTime clock, so wall-clock changes do not affect expiry.
     */
    private final static long TTL_DEFAULT = TimeUnit.NANOSECONDS.convert(30, TimeUnit.MINUTES);
    /**
     * Entries restored from storage live only 15 seconds, so they are served briefly and then
     * treated as missing.
     */
    private final static long TTL_RESTORED_ENTRY = TimeUnit.NANOSECONDS.convert(15, TimeUnit.SECONDS);

    private final ConcurrentHashMap<String, ProxyCacheEntry> _entries;

    //region Constructor
    CacheUserProxy() {
        super();
        _entries = new ConcurrentHashMap<>();
    }
    //endregion

    //region Modification
    /**
     * Помещает прокси в кэш
     *
     * @param entry {@link IUserProfileProxy} помещаемый прокси
     * @param type  {@link ProxyEntryType} тип прокси
     * @return {@link ProxyCacheEntry} обёртка над кэшируемым прокси
     */
    ProxyCacheEntry put(IUserProfileProxy entry, ProxyEntryType type) {
        ProxyCacheEntry cacheEntry = new ProxyCacheEntry(entry.getUserID(), System.nanoTime() + TTL_DEFAULT);
        cacheEntry.setItem(entry);
        cacheEntry.setType(type);
        _entries.put(entry.getUserID(), cacheEntry);
        return cacheEntry;
    }
    //endregion

    //region Access operations
    /**
     * Возвращает кэшированный прокси по идентификатору
     *
     * @param id            идентификатору прокси
     * @param requiresLevel {@link ProxyEntryType} минимальный уровень, доступ к которому определяет типом прокси
     * @return {@link ProxyCacheEntry} обёртка над кэшируемым прокси или null, при отсутствии пользователя или не достижении нужного уровня
     */
    ProxyCacheEntry get(String id, ProxyEntryType requiresLevel) {
        ProxyCacheEntry entry = _entries.get(id);
        // A missing, expired or too-low-level entry all yield null; an expired entry is left in
        // the map and is replaced on the next put for that user.
        if (entry == null || entry.isExpired() || entry.getType().less(requiresLevel))
            return null;
        return entry;
    }

    /**
     * Удаляет прокси с указанным идентификатором
     */
    void remove(String userID) {
        // Empty or null ids are ignored rather than passed to the map, which rejects null keys.
        if (!StringHelper.isEmpty(userID))
            _entries.remove(userID);
    }
    //endregion

    //region Filling
    /**
     * Проинициализировать кэш прокси сохраненными UProfileProxy.
     * Не выполняется, если не пуст
     */
    void restore(Collection<UProfileProxy> proxies) {
        // Restoring is skipped once anything is cached, so stored data never overwrites live
        // entries.
        if (!_entries.isEmpty())
            return;
        for (UProfileProxy entry : proxies) {
            ProxyCacheEntry cacheEntry = new ProxyCacheEntry(entry.getUserID(), System.nanoTime() + TTL_RESTORED_ENTRY);
            cacheEntry.setItem(entry);
            // Restored proxies are marked FULL, so they satisfy any requested level until they
            // expire.
            cacheEntry.setType(ProxyEntryType.FULL);
            // putIfAbsent keeps the first proxy when the collection holds the same user twice.
            _entries.putIfAbsent(entry.getUserID(), cacheEntry);
        }
    }
    //endregion
}
