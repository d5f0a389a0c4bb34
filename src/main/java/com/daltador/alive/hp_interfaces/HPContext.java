/*
 * Base for classes that work on one account environment. Subclasses reach the environment and its
 * data providers through the protected getters. The static helpers reach the app-wide services and
 * remote config shared by every context.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.entities.profile.HPDataProviders;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.servers.IAppServices;

public abstract class HPContext {
    private final IHPAccountEnvironment _environment;

    public HPContext(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    protected IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Read from the environment on each call, not kept here.
     */
    protected HPDataProviders getProviders() {
        return getEnvironment()
                .getDataProviders();
    }

    protected static IAppServices getAppServices() {
        return AppServices.getInstance();
    }

    protected static IAppRemoteConfigService getRemoteConfigService() {
        return AppServices.getRemoteConfigService();
    }
}
