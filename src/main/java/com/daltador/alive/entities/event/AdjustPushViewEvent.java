/*
 * Event describing a push-view adjustment in one of two forms: a width and height, or a size-only
 * flag with an optional action to run. Each constructor fills only one of these groups, so the
 * fields of the other group stay at 0, false or null unless a setter changes them.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.help_classes.functions.Functions;

public class AdjustPushViewEvent {

    private int width;
    private int height;

    //当前事件调整 是否仅仅只是重新调整大小
    private boolean onlyChangeSize;

    /**
     * Callback carried with the event. It is null unless the flag-and-action constructor or the
     * setter supplied one.
     */
    private Functions.IAction action;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public AdjustPushViewEvent(boolean onlyChangeSize) {
        this.onlyChangeSize = onlyChangeSize;
    }

    public boolean isOnlyChangeSize() {
        return onlyChangeSize;
    }

    public void setOnlyChangeSize(boolean onlyChangeSize) {
        this.onlyChangeSize = onlyChangeSize;
    }

    public AdjustPushViewEvent(boolean onlyChangeSize, Functions.IAction action) {
        this.onlyChangeSize = onlyChangeSize;
        this.action = action;
    }

    public Functions.IAction getAction() {
        return action;
    }

    public void setAction(Functions.IAction action) {
        this.action = action;
    }

    public AdjustPushViewEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
