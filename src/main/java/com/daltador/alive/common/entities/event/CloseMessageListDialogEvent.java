/*
 * Marker event with no fields, so receivers act on its type alone.
 */
package com.daltador.alive.common.entities.event;

public class CloseMessageListDialogEvent {
    public CloseMessageListDialogEvent() {
    }
}
