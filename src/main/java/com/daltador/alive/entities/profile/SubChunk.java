/*
 * Empty class with no fields or methods.
 */
package com.daltador.alive.entities.profile;

public class SubChunk {
}
