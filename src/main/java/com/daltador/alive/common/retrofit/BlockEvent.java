/*
 * Declares an empty class with no fields or methods.
 */
package com.daltador.alive.common.retrofit;

public class BlockEvent {
}
