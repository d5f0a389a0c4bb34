/*
 * Aborts building a notification and carries the ids to cancel instead.
 */
package com.daltador.alive.servers.notifications;

public class NotificationResetException extends Exception {
    int[] _ids;

    public NotificationResetException(int... id){
        _ids = id;
    }

    public int[] getIds() {
        return _ids;
    }
}
