/*
 * Stores referral counts in a JSON object keyed by event type, built either from status items or
 * from raw JSON text.
 */
package com.daltador.alive.servers.referral.response;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.List;

import org.json.JSONObject;

public class ReferralStatus extends JsonEntry implements IReferralStatus {

    ReferralStatus() {
        super(new JSONObject());
    }

    public ReferralStatus(String json) {
        super(json);
    }

    ReferralStatus(List<ReferralStatusItem> items) {
        // A later item with the same event type overwrites the earlier count rather than adding to
        // it.
        for (ReferralStatusItem item : items)
            setEventWithCount(item.getEvent(), item.getCount());
    }

    private void setEventWithCount(String event, int count) {
        put(event, count);
    }

    @Override
    public int getCountInstalled() {
        // Event types are stored as string keys, so the counters are read under "1", "2" and "3";
        // an item with type "2" and count 5 makes getCountRegistered return 5.
        return optInt(String.valueOf(1));
    }

    @Override
    public int getCountRegistered() {
        return optInt(String.valueOf(2), 0);
    }

    @Override
    public int getCountQualified() {
        return optInt(String.valueOf(3), 0);
    }
}
