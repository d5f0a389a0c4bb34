package com.daltador.alive.entities.event;

public class TaskGuideEvent {

    private int taskType;

    public TaskGuideEvent(int taskType) {
        this.taskType = taskType;
    }

    public int getTaskType() {
        return taskType;
    }
}
