/*
 * Read-only outcome of a ping: an optional maintenance rule, the chosen service endpoint and
 * whether catalogs are available.
 */
package com.daltador.alive.tasks.ping;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.models.ServiceEntry;

public interface IPingResult {
    IMaintenanceRule getMaintenanceRule();

    ServiceEntry getServicesEndpoint();

    boolean withCatalogs();
}
