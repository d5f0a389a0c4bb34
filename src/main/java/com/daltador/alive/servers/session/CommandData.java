/*
 * Parses a JSON string through JsonEntry and reads the userB and date fields with optString.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

public class CommandData extends JsonEntry {
    public CommandData(String data) throws JSONException {
        super(data);
    }

    public String getUserB() {
        return optString("userB");
    }

    public String getDate() {
        return optString("date");
    }
}
