/*
 * Gives the moments module two ways to run work: the app-wide shared ExecutorService for
 * background tasks, and posting a Runnable to the account environment's handler. It holds no state
 * of its own.
 */
package com.daltador.alive.module.moments;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.moment.main.interfaces.IMExecutor;

import java.util.concurrent.ExecutorService;

class MomentExecutor extends HPContext implements IMExecutor {
    MomentExecutor(IHPAccountEnvironment environment) {
        super(environment);
    }

    @Override
    public ExecutorService getExecutor() {
        return ExecutorHolder.EXECUTOR;
    }

    @Override
    public void executeTaskInHandler(Runnable task) {
        getEnvironment().getHandler().post(task);
    }
}
