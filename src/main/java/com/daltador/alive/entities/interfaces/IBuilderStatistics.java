/*
 * Factory that creates ICustomStatistics objects from a notifier and a parameters string,
 * identified by an int stat key.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.common.entities.interfaces.INotifier;

public interface IBuilderStatistics {
    ICustomStatistics create(INotifier notifier, String parameters);
    int getStatKey();
}
