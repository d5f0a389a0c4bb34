/*
 * Ties a chat binding to a start/stop lifecycle. onStart asks the environment to bind chat and
 * keeps the stamp it returns. onStop hands that same stamp back to unbind, so onStop is meant to
 * follow onStart.
 */
package com.daltador.alive.servers.starters;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class ChatStarter extends ServerStarter {
    private long _chatStamp = 0;

    public ChatStarter(IHPAccountEnvironment environment) {
        super(environment);
    }

    @Override
    public void onStart() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment != null){
            _chatStamp = environment.bindChat();
        } else {
            // With no environment nothing is bound: the stamp only records the start time, and
            // onStop skips unbinding.
            _chatStamp = System.nanoTime();
        }
    }

    @Override
    public void onStop() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment != null){
            environment.unbindChat(_chatStamp);
        }
    }
}
