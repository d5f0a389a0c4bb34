/*
 * Contract for chained tasks: runTask executes one task, and doNext hands control to the successor
 * set through putNext.
 */
package com.daltador.alive.task.instance;

public interface ITask {

    void createTask();

    void doNext();

    void putNext(ITask task);

    void runTask();

    boolean unSupport();

}
