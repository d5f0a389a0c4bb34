/*
 * Self-typed model contract for ordering, identity checks, content checks and change payloads
 * between items.
 */
package com.daltador.alive.adapters.simpleinterface;

public interface IModel<T extends IModel<T>> {

    int compare(T other);

    Object getChangePayload(T other);

    boolean areContentsTheSame(T other);

    boolean areItemsTheSame(T other);
}
