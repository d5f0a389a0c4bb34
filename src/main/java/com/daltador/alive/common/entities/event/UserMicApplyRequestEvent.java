/*
 * Marker event with no payload; its class type alone is the signal.
 */
package com.daltador.alive.common.entities.event;

public class UserMicApplyRequestEvent {

    public UserMicApplyRequestEvent() {
    }
}
