/*
 * Paths for reading the block list and for the block call.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsBlock {
    String getBlockList();

    String block();
}
