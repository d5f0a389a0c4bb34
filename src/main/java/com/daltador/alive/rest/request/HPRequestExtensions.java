/*
 * Empty class with no members; it declares no behavior of its own.
 */
package com.daltador.alive.rest.request;

public class HPRequestExtensions {
}
