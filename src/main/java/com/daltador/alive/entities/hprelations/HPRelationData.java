/*
 * A relation payload stored as JSON, either built empty or parsed from a string that may throw
 * JSONException.
 */
package com.daltador.alive.entities.hprelations;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

public class HPRelationData extends JsonEntry {

    public HPRelationData() {

    }

    public HPRelationData(String content) throws JSONException {
        super(content);
    }


}
