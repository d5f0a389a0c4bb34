/*
 * Proxy entities that expose a ParametersStatistics block and a string rendering of their
 * statistics.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.parameters.ParametersStatistics;
import com.daltador.alive.entities.proxy.IProxyEntity;

public interface IStatisticsSupport extends IProxyEntity {
    ParametersStatistics
    getPStatistics();

    String
    statisticToString();
}
