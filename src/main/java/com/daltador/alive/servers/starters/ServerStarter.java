/*
 * Base for components that are started and stopped together: subclasses supply onStart and onStop,
 * and the environment they act on is passed up to HPContext.
 */
package com.daltador.alive.servers.starters;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

public abstract class ServerStarter extends HPContext {
    /**
     * Shared no-op starter with no environment, usable wherever a starter is required but nothing
     * should happen.
     */
    public static final ServerStarter EMPTY = new ServerStarter(null) {
        @Override public void onStart() { }
        @Override public void onStop() { }
    };

    public ServerStarter(IHPAccountEnvironment environment){
        super(environment);
    }

    public abstract void onStart();
    public abstract void onStop();
}
