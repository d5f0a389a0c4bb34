/*
 * Marker interface with no methods.
 */
package com.daltador.moment.interfaces;

public interface IMomentListener {
}
