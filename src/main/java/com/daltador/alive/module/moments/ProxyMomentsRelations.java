/*
 * Declares an empty class with no fields or methods.
 */
package com.daltador.alive.module.moments;

public class ProxyMomentsRelations {
}
