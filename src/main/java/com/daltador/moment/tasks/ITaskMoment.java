/*
 * A Runnable moment task that also exposes start to launch itself.
 */
package com.daltador.moment.tasks;

public interface ITaskMoment extends Runnable {

    void start();
}
