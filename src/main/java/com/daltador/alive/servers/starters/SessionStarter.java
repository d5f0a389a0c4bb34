/*
 * Ties a session binding to a start/stop lifecycle. onStart asks the environment to bind a session
 * and keeps the stamp it returns. onStop passes that same stamp back to unbind, so onStop is meant
 * to follow onStart.
 */
package com.daltador.alive.servers.starters;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class SessionStarter extends ServerStarter {
    private long _sessionStamp = 0;

    public SessionStarter(IHPAccountEnvironment environment) {
        super(environment);
    }

    @Override
    public void onStart() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment != null){
            _sessionStamp = environment.bindSession();
        } else {
            // With no environment nothing is bound: the stamp is just the start time, and onStop
            // then does nothing.
            _sessionStamp = System.nanoTime();
        }
    }

    @Override
    public void onStop() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment != null){
            environment.unbindSession(_sessionStamp);
        }
    }
}
