/*
 * Base listener with no-op defaults: a null id, isAllow always false, and an empty
 * relationStateChanged.
 */
package com.daltador.moment.main.interfaces;

public abstract class IRelationListener<T> {

    public String getId() {
        return null;
    }

    public boolean isAllow(String accountID, int action, T data) {
        return false;
    }

    public void relationStateChanged(String data, int action, T data1) {

    }
}
