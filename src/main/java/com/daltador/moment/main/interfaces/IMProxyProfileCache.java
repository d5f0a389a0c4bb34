/*
 * Profile cache that syncs a collection of account ids either fully, with a force flag, or only
 * for name and avatar.
 */
package com.daltador.moment.main.interfaces;

import java.util.Collection;

public interface IMProxyProfileCache {

    void syncFull(Collection<String> ids, boolean isForce);

    void syncNameAvatar(Collection<String> ids);
}
