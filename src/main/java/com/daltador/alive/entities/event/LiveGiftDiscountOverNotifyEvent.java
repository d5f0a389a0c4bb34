package com.daltador.alive.entities.event;

/**
 * Carries no payload; an instance signals only by its type.
 */
public class LiveGiftDiscountOverNotifyEvent {
}
