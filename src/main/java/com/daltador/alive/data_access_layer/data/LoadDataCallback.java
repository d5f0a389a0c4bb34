/*
 * Receives loaded rows; subclasses override only the events they need.
 */
package com.daltador.alive.data_access_layer.data;

public abstract class LoadDataCallback {

    public void onUserLoaded(UserData user) {}

    public void onActionLoaded(ActionData action) {}

    public void onDataNotAvailable() {}

}
