/*
 * Gives access to the shared notification listener.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.hp_interfaces.listeners.PieceNotificationListener;

public interface IHPEventBus {
    PieceNotificationListener notification();
}
