/*
 * Has no fields or methods, so an instance signals only through its type.
 */
package com.daltador.alive.entities.event;

public class VideoChatPushRefreshEvent {
}
