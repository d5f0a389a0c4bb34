/*
 * Event with no fields; its type alone is the reset signal.
 */
package com.daltador.alive.entities.event;

/**
 * 重置美妆
 */
public class BeautyResetEvent {
    public BeautyResetEvent() {
    }
}
