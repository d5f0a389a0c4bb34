/*
 * Wraps a JSON object of a user's changing presence data, exposing the activity status and
 * last-seen text with defaults when keys are missing.
 */
package com.daltador.alive.servers.central;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.status.UserOnlineStatus;

import org.json.JSONObject;

public class UserDynamicData extends JsonEntry {

    public static UserDynamicData EMPTY = new UserDynamicData();

    private UserDynamicData(JSONObject members) {
        super(members);
    }

    private UserDynamicData() {
        super();
    }

    /**
     * Blank input or JSON that fails to parse yields a new memberless instance instead of an
     * exception, with the parse error logged.
     */
    public static UserDynamicData newInstance(String json) {
        if (!StringHelper.isEmpty(json)) {
            try {
                return new UserDynamicData(new JSONObject(json));
            } catch (Exception err) {
                LogWriter.e(err);
            }
        }
        return new UserDynamicData();
    }

    public int getActivityStatus() {
        // A missing key reads as 0.
        return optInt("activityStatus", 0);
    }

    public boolean isOnline() {
        return getActivityStatus() == UserOnlineStatus.ONLINE;
    }

    public String getLastSeen() {
        return optString("lastSeen", "");
    }

    @Override
    public boolean isEmpty() {
        // Emptiness means equality with the shared EMPTY instance, as JsonEntry's equals decides
        // it.
        return equals(EMPTY);
    }
}
