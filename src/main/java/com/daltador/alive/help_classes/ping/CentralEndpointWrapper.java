/*
 * Describes a ping to the central server. The URL is built from a static endpoint's host, the app
 * type is the only parameter, and the request waits 30000 for a result it needs. applyResult
 * stores the response. After that, getEndpoint finds the entry whose id matches the static
 * endpoint, and getFlags and getLinksMarker read the same response. Call applyResult first,
 * because getFlags and getLinksMarker use the result without a null check, while getEndpoint
 * returns null.
 */
package com.daltador.alive.help_classes.ping;

import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.config.PingEndpoint;
import com.daltador.alive.rest.response.HPResponsePing;
import com.daltador.alive.tasks.ping.IHPPingEndpoint;

import java.util.ArrayList;
import java.util.List;

public class CentralEndpointWrapper implements IHPPingEndpoint {
    private final StaticEndpoint _endpoint;
    private final String _appVersion;
    private final int _appType;
    private HPResponsePing _result;

    public CentralEndpointWrapper(StaticEndpoint endpoint, String appVersion, int appType) {
        _appVersion = appVersion;
        _appType = appType;
        _endpoint = endpoint;
    }

    @Override
    public String getPingUrl() {
        return _endpoint.getHost() + "/account/social/v4/ping";
    }

    @Override
    public List<NameValuePair> getParameters() {
        List<NameValuePair> parameters =new ArrayList<>();
        parameters.add(new BasicNameValuePair("apptype", String.valueOf(_appType)));
        return parameters;
    }

    @Override
    public void applyResult(HPResponsePing result) {
        _result = result;
    }

    public PingEndpoint getEndpoint() {
        if (_result == null) return null;
        // Entries without an "id" read as -1, so they match only a static endpoint with id -1. The
        // lambda gives null for entries that do not match.
        return JsonHelper.first(_result.getEndpoints(),
                object -> object.optInt("id", -1) == _endpoint.getId() ? new PingEndpoint(object) : null);
    }

    public int getFlags() {
        return _result.getFlags();
    }

    public String getLinksMarker() {
        return _result.getLinksMarker();
    }

    @Override
    public int getTimeOut() {
        return 30000;
    }

    @Override
    public boolean needResult() {
        return true;
    }
}
