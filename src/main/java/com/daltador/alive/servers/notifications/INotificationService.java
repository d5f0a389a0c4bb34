/*
 * Contract for posting, fetching and cancelling notifications, each described by a
 * NotificationBundle.
 */
package com.daltador.alive.servers.notifications;

public interface INotificationService {
    void notify(NotificationBundle bundle);
    void cancelAll();
    void cancel(NotificationBundle bundle);
    HPNotification getNotification(NotificationBundle bundle);
    HPNotification getNotificationForeground(NotificationBundle bundle);
}
