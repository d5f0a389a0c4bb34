/*
 * Base for one API call that runs either as a Runnable, which reports through the onResult and
 * onFailure hooks, or as a Callable, which returns the result and lets exceptions propagate.
 */
package com.daltador.chat.api_client;

import java.util.concurrent.Callable;

public abstract class ApiMethod<T, V> implements Runnable, Callable<T> {

    private final String _name;

    public ApiMethod(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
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

    protected abstract T execute(V args) throws ApiException;

    protected V getArgs() {
        return null;
    }

    protected void onBeforeExecute() {
    }

    protected void onResult(T res) {
    }

    protected void onFailure(ApiException ex) {
    }
}
