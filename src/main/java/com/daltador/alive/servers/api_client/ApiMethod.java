/*
 * Base class for one named API call with lifecycle hooks. run calls onBeforeExecute, then execute
 * with getArgs(), and passes the outcome to onResult or onFailure. call returns the result
 * directly and lets exceptions propagate, without calling any hook.
 */
package com.daltador.alive.servers.api_client;

import com.daltador.alive.help_classes.LogWriter;

import java.util.concurrent.Callable;

public abstract class ApiMethod<T, V> implements Runnable, Callable<T> {
    private final String _name;

    public ApiMethod(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    protected abstract T execute(V args) throws ApiException;

    protected V getArgs() {
        return null;
    }

    protected void onBeforeExecute() {

    }

    protected void onResult(T result) {

    }

    protected void onFailure(ApiException ex) {

    }

    @Override
    public final void run() {
        onBeforeExecute();
        try {
            onResult(execute(getArgs()));
        } catch (ApiException e) {
            onFailure(e);
        } catch (Exception e) {
            LogWriter.e(e);
            onFailure(ApiException.unknown());
        }
    }

    @Override
    public T call() throws Exception {
        return execute(getArgs());
    }
}
