/*
 * Holds the environment handed to the constructor and exposes it, with protected shortcuts to its
 * data providers and event arguments for subclasses.
 */
package com.daltador.chat;

import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IAppEventsArgs;
import com.daltador.chat.interfaces.provider.IAppDataProviders;

public class AppContext {
    private IAppEnvironment _environment;

    public AppContext(IAppEnvironment environment) {
        _environment = environment;
    }

    public IAppEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Delegates on every call, so a null environment fails here rather than at construction.
     */
    protected IAppDataProviders getDataProvider() {
        return _environment.dataProviders();
    }

    protected IAppEventsArgs eventsArgs() {
        return _environment.eventsArgs();
    }
}
