/*
 * A package-private profile store built on ProviderUser. It narrows the inherited lookup and
 * update calls to UProfile and the private profile.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

class ProfileProvider extends ProviderUser {

    ProfileProvider(IAccountContext context) {
        super(context);
    }

    UProfile getProfile(String uid) {
        return super.getByUID(uid);
    }

    void update(UProfile item) throws DBaseException {
        super.update(item);
    }

    /**
     * Saves the private profile with ACCESS_FULL and returns the stored UProfile that updateAndGet
     * produces.
     */
    UProfile addAccount(final IPrivateProfile privateProfile) {
        return updateAndGet(privateProfile, ACCESS_FULL);
    }

    /**
     * Each override only calls super. Re-declaring these protected methods in this package makes
     * them callable from other classes in the same package.
     */
    @Override
    protected ProxyCacheEntry getProfileProxy(String userId, ProxyEntryType proxyType) {
        return super.getProfileProxy(userId, proxyType);
    }

    @Override
    protected Map<String, ProxyCacheEntry> getProfileProxy(Set<String> userIds, ProxyEntryType proxyType) {
        return super.getProfileProxy(userIds, proxyType);
    }

    @Override
    protected void restoreProxies(Collection<UProfileProxy> items) {
        super.restoreProxies(items);
    }
}
