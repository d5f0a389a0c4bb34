/*
 * Collects the arguments of a rewards request into a JSON object, one key per setter, for use as a
 * request body.
 */
package com.daltador.alive.servers.rewards.request;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class RewardsRequestArgs extends JsonEntry {

    public RewardsRequestArgs() {
        // Starts from an empty object, so any field whose setter is never called is left out of
        // the JSON.
        super(new JSONObject());
    }

    public void setChatToken(String value) {
        put("ct", value);
    }

    public void setSessionToken(String value) {
        put("token", value);
    }

    public void setRequestToken(String value) {
        put("rt", value);
    }

    public void setTaskId(int value) {
        put("taskid", value);
    }

    public void setSignature(String value) {
        put("sign", value);
    }

    public void setDesiredError(int value) {
        put("desired_error", value);
    }
}
