/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.daltador.alive.models;

public class moments {
}
