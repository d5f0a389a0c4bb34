/*
 * Holds a single ITask reference in a private field and declares no methods.
 */
package com.daltador.alive.task.factory;

import com.daltador.alive.task.instance.ITask;

public class TaskFactory {
    private ITask task;
}
