/*
 * JsonEntry built from a JSON string; the constructor passes on any JSONException.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

public class MSTranslation extends JsonEntry {
    public MSTranslation(String content) throws JSONException {
        super(content);
    }
}
