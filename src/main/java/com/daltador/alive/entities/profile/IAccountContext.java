/*
 * Base per-account context exposing the account ID, profile, catalogs, endpoint, request context,
 * event bus, processors, data providers, work manager and data context. HPWorkManager reads only
 * the ID and data providers from it.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.IUserResourcesContext;
import com.daltador.alive.help_classes.config.IServiceEndpoint;
import com.daltador.alive.hp_interfaces.HPGetters;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.hp_interfaces.IHPEventBus;

public interface IAccountContext {

    String getAccountID();

    HPGetters getters();

    IPrivateProfile getAccount();

    ICatalogsService catalogs();

    IUserResourcesContext getResourcesContext();

    IServiceEndpoint getEndpoint();

    IHPAccountRequestContext getRequestContext();

    IHPEventBus getEventBus();

    IBaseProcessors getProcessors();

    IAccountDataProvider getDataProviders();

    HPWorkManager getWorkManager();

    IHPDataContext getDataContext();

    /**
     * IHPDisposable declares the same method, and IHPAccountEnvironment inherits both, so one
     * implementation answers both.
     */
    boolean isDestroyed();

}
