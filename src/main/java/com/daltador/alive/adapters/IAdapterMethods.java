/*
 * The minimal adapter surface: item count and a ranged payload update.
 */
package com.daltador.alive.adapters;

public interface IAdapterMethods {
    int getItemCount();
    void updateRange(int from, int count, Object payload);
}
