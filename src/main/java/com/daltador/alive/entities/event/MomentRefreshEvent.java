package com.daltador.alive.entities.event;

/**
 * Empty marker type with no data to read.
 */
public class MomentRefreshEvent {
}
