/*
 * Contract for any item that exposes an integer id.
 */
package com.daltador.alive.common.data_access_layer.providers;

public interface IEntry {
    int getId();
}
