/*
 * Wraps a chat's params JSON, and parse never throws: it returns an empty object for empty or
 * malformed input, logging the error in the malformed case.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.chat.api_client.LogWriter;

import org.json.JSONException;

public class ChatParams extends JsonEntry {
    private ChatParams(String data) throws JSONException {
        super(data);
    }

    public ChatParams() {
    }

    /**
     * Text that the JSON constructor rejects ends in the catch block, which logs to LogWriter and
     * DataCollectHelper and then returns an empty instance.
     */
    public static ChatParams parse(String params) {
        if(StringHelper.isEmpty(params)) {
            return new ChatParams();
        }
        ChatParams res;

        try {
            res = new ChatParams(params);
        }
        catch (Exception e) {
            res = new ChatParams();
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }

        return res;
    }

    /**
     * Returns an empty string when the reset_guid key is absent.
     */
    public String getResetUuid() {
        return optString("reset_guid", "");
    }
}
