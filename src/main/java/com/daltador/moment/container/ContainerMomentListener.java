/*
 * Callback base whose onChanged does nothing unless overridden; EMPTY is a ready no-op instance.
 */
package com.daltador.moment.container;

public abstract class ContainerMomentListener {

    public static final ContainerMomentListener EMPTY = new ContainerMomentListener() {
    };

    public void onChanged() {
    }
}
