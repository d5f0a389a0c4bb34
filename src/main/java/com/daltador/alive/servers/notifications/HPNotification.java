/*
 * Pairs an id and an optional tag with an optional built Notification, the values
 * NotificationManager uses to post or cancel. A null notification marks a cancel-only entry, and a
 * null tag means the notification is matched by id alone.
 */
package com.daltador.alive.servers.notifications;

import android.app.Notification;

public class HPNotification {
    private final Notification _notification;
    private final int _id;
    private final String _tag;

    HPNotification(int id){
        this(null, id, null);
    }

    HPNotification(String tag, int id){
        this(null, id, tag);
    }
    HPNotification(Notification notification, int id){
        this(notification, id, null);
    }
    HPNotification(Notification notification, int id, String tag){
        _notification = notification;
        _id = id;
        _tag = tag;
    }
    public Notification getNotification() {
        return _notification;
    }

    public int getId() {
        return _id;
    }

    public String getTag() {
        return _tag;
    }
}
