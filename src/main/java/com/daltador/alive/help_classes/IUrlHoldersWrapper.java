/*
 * Builds UrlsMultiHolder instances for the central and chat servers from StaticEndpoint values,
 * and exposes the endpoint list for each. The varargs central variant takes a timeout and may
 * throw MaintenanceException or TimeoutException. The single-endpoint variants declare no checked
 * exceptions.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.exceptions.MaintenanceException;
import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.help_classes.config.UrlsMultiHolder;

import java.util.List;
import java.util.concurrent.TimeoutException;

public interface IUrlHoldersWrapper {

    UrlsMultiHolder createUrlsCentral(StaticEndpoint mainEndPoint);

    /**
     * Создание списка хостов из эндпоинтов.
     *
     * @param endpointsArr эндпоинты, из которых нужно сделать urls.
     */
    UrlsMultiHolder createUrlsCentral(int timeOut, StaticEndpoint... endpointsArr) throws MaintenanceException, TimeoutException;

    UrlsMultiHolder createUrlsChat(StaticEndpoint mainEndPoint);

    List<StaticEndpoint> getUrlsCentralEndpoints();

    List<StaticEndpoint> getUrlsChatEndpoints();

}
