/*
 * Two ways to run work: hand a Runnable to executeTaskInHandler, or take the ExecutorService and
 * submit to it directly.
 */
package com.daltador.moment.main.interfaces;

import java.util.concurrent.ExecutorService;

public interface IMExecutor {

    void executeTaskInHandler(Runnable task);

    ExecutorService getExecutor();
}
