/*
 * Wraps a JSON object whose keys hold geo positions or nested containers. When a key is absent it
 * returns a new empty object rather than null.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

class JEGeoContainer extends JsonEntry {

    JEGeoContainer()
    {}

    JEGeoContainer(JSONObject beans)
    {
        super(beans);
    }

    /**
     * An absent key yields a new empty position that is not stored in this container; write it
     * back through putEntry to keep changes.
     */
    JEGeoPosition getEntry(String key) {
        JSONObject jobj = optObject(key);
        return jobj == null ? new JEGeoPosition() : new JEGeoPosition(jobj);
    }

    void putEntry(String key, JEGeoPosition position) {
            put(key, position.toJObject());
    }

    JEGeoContainer getContainer(String key) {
        JSONObject jobj = optObject(key);
        return jobj == null ? new JEGeoContainer() : new JEGeoContainer(jobj);
    }
}
