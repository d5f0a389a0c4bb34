package com.daltador.alive.servers;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one service implementation per account environment and builds each one lazily through
 * createInstance.
 */
public abstract class AbstractService<T extends IAbstractServiceImplementation>
{
    private final Map<IHPAccountEnvironment, T> _services;

    public AbstractService() {
        _services = new HashMap<>();
    }

    /**
     * Looks up and, if missing, creates the service in one block under the lock, so a plain
     * HashMap read never races with a put from another thread and no two instances are
     * created for the same account.
     */
    protected T getService(final IHPAccountEnvironment account) {
        synchronized(_services) {
            T service = _services.get(account);
            if(null == service) {
                service = createInstance(account);
                _services.put(account, service);
            }
            return service;
        }
    }

    @SuppressWarnings("SameParameterValue")
    protected void remove(final IHPAccountEnvironment account) {
        if(null == account) {
            return;
        }
        synchronized(_services) {
            _services.remove(account);
        }
    }

    protected abstract T createInstance(final IHPAccountEnvironment account);
}
