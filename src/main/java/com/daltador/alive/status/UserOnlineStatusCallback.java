/*
 * Receives a looked-up online status; the default handler ignores it, so subclasses override it.
 */
package com.daltador.alive.status;

public abstract class UserOnlineStatusCallback {
    public void onLastActivityChanged(UserOnlineStatus status) {
    }
}
