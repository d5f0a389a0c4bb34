/*
 * Thrown when no registered channel factory accepts a bundle.
 */
package com.daltador.alive.servers.notifications;

public class NotificationChannelNotFoundException extends Exception {
}
