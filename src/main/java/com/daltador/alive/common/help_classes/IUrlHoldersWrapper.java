/*
 * Builds URL holders for central and chat endpoints and lists the endpoints for each build type.
 * The multi-endpoint central factory takes a monitoring interval and may throw
 * MaintenanceException or TimeoutException; the single-endpoint factories declare no checked
 * exceptions.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.common.help_classes.config.EBuildType;
import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.help_classes.config.UrlsMultiHolder;

import java.util.List;
import java.util.concurrent.TimeoutException;

public interface IUrlHoldersWrapper {
    UrlsMultiHolder createUrlsCentral(int availabilityMonitoringInterval, EBuildType buildType,
                                      StaticEndpoint... endpoints)
            throws MaintenanceException,
            TimeoutException;
    UrlsMultiHolder createUrlsCentral(StaticEndpoint endpoint, EBuildType buildType);
    UrlsMultiHolder createUrlsChat(StaticEndpoint endpoint);

    List<StaticEndpoint> getUrlsCentralEndpoints(EBuildType buildType);
    List<StaticEndpoint> getUrlsChatEndpoints(EBuildType buildType);
}
