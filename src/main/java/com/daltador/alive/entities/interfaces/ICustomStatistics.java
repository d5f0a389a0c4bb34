/*
 * Statistics object that renders its parameters per channel and compatibility mode, and can be
 * reset or copy another's state.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

public interface ICustomStatistics {
    /** Вернуть все параметры статистики. */
    String getParameters(int channelID, Common.ECompatibility compatibility);
    
    int getStatKey();
    
    void reset();

    void copyFrom(ICustomStatistics from);
}
