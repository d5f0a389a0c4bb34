/*
 * Contract for adapters that can reorder their own items on request.
 */
package com.daltador.alive.common.adapters;

public interface IAdapterWithOrder {

    public void sort();

}
