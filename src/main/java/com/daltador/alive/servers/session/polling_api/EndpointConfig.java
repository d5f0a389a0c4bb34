/*
 * Wraps a JSON endpoint configuration built from a string, an object or nothing, and exposes its
 * endpoint ID read from the "id" member through optInt.
 */
package com.daltador.alive.servers.session.polling_api;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class EndpointConfig extends JsonEntry {
    public EndpointConfig(String json) throws JSONException {
        super(json);
    }

    public EndpointConfig(JSONObject members) {
        super(members);
    }

    public EndpointConfig() {
        super();
    }

    public int getEndpointID() {
        return optInt("id");
    }
}
