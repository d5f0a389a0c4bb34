/*
 * Holds the account environment and a single notifier created with the core, so the client and its
 * connection state share that notifier.
 */
package com.daltador.alive.servers.session.polling_api;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class SessionCore {
    private final SessionNotifier _notifier;
    private final IHPAccountEnvironment _environment;

    public SessionCore(final IHPAccountEnvironment environment) {
        _environment = environment;
        _notifier = new SessionNotifier();
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    public SessionNotifier getNotifier(){
        return _notifier;
    }
}
