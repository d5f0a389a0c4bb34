/*
 * Contract exposing a single clear operation with no arguments or result.
 */
package com.daltador.alive.common.data_access_layer.connection;

public interface IEntityCache {

    void clear();
}
