/*
 * Contract for builders: map a base record, or an integer type code, to its concrete subtype V.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.ItemBase;

public abstract class BuilderEntity<T extends ItemBase,
        V extends T> {
    public abstract V getUnit(T base);

    public abstract V getUnit(int type);
}
