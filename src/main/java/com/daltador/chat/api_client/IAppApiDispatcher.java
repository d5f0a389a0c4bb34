/*
 * Contract for scheduling Runnable API tasks, including one-off, asynchronous and periodic runs,
 * and for cancelling them.
 */
package com.daltador.chat.api_client;

public interface IAppApiDispatcher {
    void execute(Runnable task);

    void open(Runnable task);

    void executeAsync(Runnable task);

    void cancel();

    void pollWithRate(Runnable task);

    void pollWithDelay(Runnable task, long delay, long rate);
}
