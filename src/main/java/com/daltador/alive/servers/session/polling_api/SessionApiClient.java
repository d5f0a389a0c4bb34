/*
 * Base for session clients: each one owns a SessionCore built from the account environment at
 * construction and reaches the environment through it. Subclasses supply the lifecycle actions.
 */
package com.daltador.alive.servers.session.polling_api;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.api_client.HPApiClient;

public abstract class SessionApiClient extends HPApiClient  {
    private final SessionCore _core;

    SessionApiClient(IHPAccountEnvironment environment){
        _core = new SessionCore(environment);
    }

    public SessionCore getCore() {
        return _core;
    }

    public IHPAccountEnvironment getEnvironment() {
        return getCore().getEnvironment();
    }

    /**
     * Returns an empty token by default; unless a subclass overrides this, close sends nothing and
     * poll throws emptyToken.
     */
    public String getToken(){
        return "";
    }

    public abstract void open();

    public abstract void restart();

    public abstract void logout();

    public abstract void destroy();

    public abstract void sleep();

    public int getServiceState() {
        return 0;
    }

    public abstract void onAppLanguageChanged(String language);

}
