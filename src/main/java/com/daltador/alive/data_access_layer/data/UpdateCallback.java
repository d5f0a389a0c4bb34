/*
 * Notified after a write; overrides are optional and the defaults do nothing.
 */
package com.daltador.alive.data_access_layer.data;

public abstract class UpdateCallback {
    public void onUserUpdated(UserData userData) {}
    public void onActionUpdated(ActionData actionData) {}
}
