/*
 * Forwards profile lookups to the profile cache of an account's moments environment; every method
 * is static, so the eager singleton instance is not needed to call them.
 */
package com.daltador.alive.servers;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;

public class ProfileService {

    private static final ProfileService INSTANCE = new ProfileService();

    private ProfileService() { }

    public static ProfileService getInstance() { return INSTANCE; }

    public static ProxyCacheEntry getPublicProfile(IHPAccountEnvironment accountEnv, String profileId, ProxyProfileCache.IWaitingProfile collector) {
        return accountEnv.getMomentsEnvironment().profileCache().getProfile(profileId, collector);
    }

    /**
     * Same cache lookup as getPublicProfile, but when the returned entry is already of type
     * PUBLIC_PROFILE the collector is notified right away through onProfileChanged; for other
     * entry types this method itself sends no notification.
     */
    public static void fetchPublicProfile(IHPAccountEnvironment accountEnv, String profileId, final ProxyProfileCache.IWaitingProfile collector) {
        ProxyCacheEntry entry = accountEnv.getMomentsEnvironment().profileCache().getProfile(profileId, collector);
        if(ProxyEntryType.PUBLIC_PROFILE.equals(entry.getType())) {
            collector.onProfileChanged(entry);
        }
    }

    /**
     * Delegates to the cache's name-and-avatar lookup, passing profTarget and storedProfile
     * through unchanged.
     */
    public static ProxyCacheEntry getNameAvatar(IHPAccountEnvironment accountEnv, String accountId, ProxyProfileCache.IWaitingProfile profTarget, IUserProfileProxy storedProfile) {
        return accountEnv.getMomentsEnvironment().profileCache().getNameAvatar(accountId, profTarget, storedProfile);
    }
}
