/*
 * Reads one referral status entry: its event type string under "type" and its count under "count".
 */
package com.daltador.alive.servers.referral.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ReferralStatusItem extends JsonEntry {
    public ReferralStatusItem(JSONObject members) {
        super(members);
    }

    public String getEvent() {
        return optString("type");
    }

    public int getCount() {
        return optInt("count");
    }
}
