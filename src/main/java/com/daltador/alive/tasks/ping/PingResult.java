/*
 * Mutable holder that AppPingService fills while a ping runs and then hands to the callback; each
 * setter returns this so calls can be chained. Unset fields stay null or false, so a failed ping
 * with no rule reads as no endpoint, no maintenance and no catalogs.
 */
package com.daltador.alive.tasks.ping;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.models.ServiceEntry;

public class PingResult implements IPingResult {
    /**
     * A shared instance, so any setter called on it changes it for every holder.
     */
    public static final PingResult EMPTY = new PingResult();
    private IMaintenanceRule _maintenanceRule;
    private ServiceEntry _serviceEntry;
    private boolean _withCatalogs;

    @Override
    public IMaintenanceRule getMaintenanceRule() {
        return _maintenanceRule;
    }

    public PingResult setMaintenanceRule(IMaintenanceRule maintenanceRule) {
        _maintenanceRule = maintenanceRule;
        return this;
    }

    @Override
    public ServiceEntry getServicesEndpoint() {
        return _serviceEntry;
    }

    public PingResult setServicesEndpoint(ServiceEntry serviceEntry) {
        _serviceEntry = serviceEntry;
        return this;
    }

    @Override
    public boolean withCatalogs() {
        return _withCatalogs;
    }

    public PingResult setWithCatalogs(boolean withCatalogs) {
        _withCatalogs = withCatalogs;
        return this;
    }
}
