/*
 * Acts as one link in a task chain: runTask forwards to the next task unless unSupport says this
 * task does not apply. Here it always applies, and the chain ends where next is null.
 */
package com.daltador.alive.task.instance;

public class GuideTask implements ITask{

    private ITask next;

    public GuideTask() {
        createTask();
    }

    @Override
    public void doNext() {
        if (next != null) next.runTask();
    }

    @Override
    public void putNext(ITask task) {
        this.next = task;
    }

    @Override
    public void runTask() {
        if (unSupport()) {
            return;
        }
        doNext();
    }

    @Override
    public void createTask() {
    }

    @Override
    public boolean unSupport() {
        return false;
    }

}
