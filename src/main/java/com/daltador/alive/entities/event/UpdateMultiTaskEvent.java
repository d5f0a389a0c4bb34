/*
 * Holds one TaskListModule.ListBean, set by the constructor and replaceable through the setter.
 * The bean is stored by reference.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.TaskListModule;

public class UpdateMultiTaskEvent {

    private TaskListModule.ListBean task;

    public UpdateMultiTaskEvent(TaskListModule.ListBean task) {
        this.task = task;
    }

    public TaskListModule.ListBean getTask() {
        return task;
    }

    public void setTask(TaskListModule.ListBean task) {
        this.task = task;
    }
}
