/*
 * Request context for calls made without an account: it never reports an admin channel, and it
 * builds account API paths against the app-wide service host.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.help_classes.config.ApiMethodsAccount;
import com.daltador.alive.help_classes.config.IServiceEndpointBase;
import com.daltador.alive.help_classes.config.StaticEndpoints;
import com.daltador.alive.servers.AppServices;

public class HPAppRequestContext implements IHPRequestContext {
    @Override
    public boolean isAdminChannel() {
        return false;
    }

    @Override
    public IApiMethodsAccount apiAccount() {
        // A new ApiMethodsAccount is created on each call, so a host change is picked up at once.
        return new ApiMethodsAccount(getHost());
    }

    /**
     * Uses AppServices' endpoint host when one is set, otherwise static entry 1.
     */
    private static String getHost() {
        IServiceEndpointBase endpoint = AppServices.getEndpoint();
        return (endpoint == null)
                ? StaticEndpoints.getEntry(1).getHost()
                : endpoint.getHost();
    }
}
