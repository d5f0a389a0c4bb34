/*
 * Moment callback with several onReceive overloads, for a list with a guest flag, a keyed map, a
 * bare list or no data, plus onFailure with a TaskMomentException. Every hook is empty, so
 * subclasses override only the ones they need, and each instance keeps the unique id it inherits.
 */
package com.daltador.moment.interfaces;

import com.daltador.moment.tasks.TaskMomentException;

import java.util.List;
import java.util.Map;

public abstract class MomentListener<T> extends IMUpdaterListener<T> {
    public void onReceive(List<T> response, boolean isGuest){}
    public void onReceive(Map<String, T> response){}
    public void onReceive(List<T> response){}
    public void onReceive(){}
    public void onFailure(TaskMomentException response){}
}
