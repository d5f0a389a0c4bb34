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
     * Uses double-checked creation. Both lookups hold the lock, so a plain HashMap read never
     * races with a put from another thread. The second lookup inside the lock stops two
     * instances being created for the same account.
     */
    protected T getService(final IHPAccountEnvironment account) {
        T service;
        synchronized(_services) {
            service = _services.get(account);
        }
        if(null == service) {
            synchronized(_services) {
                service = _services.get(account);
                if(null == service) {
                    service = createInstance(account);
                    _services.put(account, service);
                }
            }
        }
        return service;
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
