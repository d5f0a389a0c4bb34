/*
 * Event with no fields; posting it is the whole signal.
 */
package com.daltador.alive.entities.event;

/**
 * 关闭美妆
 */
public class BeautyDismissEvent {
    public BeautyDismissEvent() {
    }
}
