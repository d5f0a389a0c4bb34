/*
 * Bundles a ping endpoint with integer flags, a links marker, compatibilities built from the
 * endpoint's own data and an optional maintenance rule. empty() builds one from an empty JSON
 * endpoint, with flags 0 and an empty marker.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.help_classes.config.Compatibilities;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.help_classes.StringConsts;
import com.daltador.alive.help_classes.config.IServiceEndpointBase;
import com.daltador.alive.help_classes.config.PingEndpoint;

import org.json.JSONObject;

public class ServiceEntry {

    private final IServiceEndpointBase _endpoint;
    private int _flags;
    private final Compatibilities _compatibilities;
    /**
     * null until setMaintenanceRule is called; the setter returns this so calls can be chained.
     */
    private MaintenanceRule _maintenanceRule;
    private final String _linksMarker;

    public ServiceEntry(PingEndpoint endpoint, int flags, String linksMarker) {
        _endpoint = endpoint;
        _flags = flags;
        _compatibilities = new Compatibilities(endpoint.getCompatibilities());
        _linksMarker = linksMarker;
    }

    public int getFlags() {
        return _flags;
    }

    public String getName() {
        // Always the name for mode 1, whatever the endpoint.
        return StringConsts.getModeName(1);
    }

    public MaintenanceRule getMaintenanceRule() {
        return _maintenanceRule;
    }

    public ServiceEntry setMaintenanceRule(MaintenanceRule value) {
        _maintenanceRule = value;
        return this;
    }

    public Compatibilities getCompatibilities() {
        return _compatibilities;
    }

    public String getLinksMarker() {
        return _linksMarker;
    }

    public IServiceEndpointBase getEndpoint() {
        return _endpoint;
    }

    public static ServiceEntry empty() {
        return new ServiceEntry(new PingEndpoint(new JSONObject()), 0, "");
    }
}
