/*
 * Base for session API methods: binds a named ApiMethod to its client, with V as the result type
 * and F as the argument type of execute.
 */
package com.daltador.alive.servers.session.polling_api;

import com.daltador.alive.entities.profile.HPDataProviders;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.api_client.ApiMethod;

public abstract class SessionApiMethod<T extends SessionApiClient, V, F> extends ApiMethod<V, F> {
    private final T _apiClient;

    public SessionApiMethod(String name, T apiClient) {
        super(name);
        this._apiClient = apiClient;
    }

    protected T getApiClient() {
        return _apiClient;
    }

    protected SessionCore getCore() {
        return getApiClient().getCore();
    }


    /**
     * Resolved through the client's core on every call rather than cached in the method.
     */
    protected IHPAccountEnvironment getEnvironment(){
        return getCore().getEnvironment();
    }

    protected HPDataProviders getDataProviders() {
        return getCore().getEnvironment().getDataProviders();
    }
}
