/*
 * Wraps a JSON object that describes a service endpoint and reads its fields by key, with defaults
 * when a key is missing. The host is not read from the JSON: it is copied once, in the
 * constructor, from the StaticEndpoints entry with the same id.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class PingEndpoint extends JsonEntry implements IServiceEndpointBase {

    private final static String COMPATIBILITIES = "compatibilities";

    private final String _host;

    public PingEndpoint(JSONObject members) {
        super(members);
        _host = StaticEndpoints.getEntry(getId()).getHost();
    }

    @Override
    public String getStorage(boolean withCache) {
        // withCache selects the CDN key "storageCdn" instead of "storage"; getMirror picks its key
        // the same way.
        return optString(withCache?"storageCdn":"storage");
    }

    @Override
    public String getMirror(boolean withCache) {
        return optString(withCache?"mirrorCdn":"mirror");
    }

    @Override
    public int getId() {
        return optInt("id", -1);
    }

    @Override
    public boolean isChina() {
        // Id 2 is the id of the "China" entry in StaticEndpoints.
        return getId() == 2;
    }

    public int getCompatibilities() {
        return optInt(COMPATIBILITIES, 0);
    }

    @Override
    public String getHost() {
        return _host;
    }

    @Override
    public String getReferral() {
        return optString("referral");
    }
}
