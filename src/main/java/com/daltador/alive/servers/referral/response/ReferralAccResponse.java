/*
 * Wraps a referral reply JSON object and reads its fields on demand, so nothing is parsed until a
 * getter is called.
 */
package com.daltador.alive.servers.referral.response;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.List;

import org.json.JSONObject;

public class ReferralAccResponse extends JsonEntry implements IReferralResult {

    public ReferralAccResponse(JSONObject members) {
        super(members);
    }

    void setStatusCode(int status) {
        put("status_code", status);
    }

    public int getStatusCode() {
        return optInt("status_code", 0);
    }

    @Override
    public boolean isOK() {
        // A missing status_code also reads as 0, so a reply without that key counts as success.
        return getStatusCode() == 0;
    }

    @Override
    public String getLink() {
        return optString("link");
    }

    @Override
    public ReferralStatus getStatus() {
        try {
            // Each element of the status array becomes an item, and the items are folded into
            // counts keyed by event type; any failure is logged and yields empty counts instead of
            // throwing.
            List<ReferralStatusItem> array = JsonHelper.map(optJArray("status"), ReferralStatusItem::new);
            return new ReferralStatus(array);
        } catch (Exception ex) {
            LogWriter.e(ex);
            return new ReferralStatus();
        }
    }

    @Override
    public ErrorBody getError() {
        return new ErrorBody(optJObject("error"));
    }
}
