/*
 * Reads the nested data object of a history entry: the parent and action content types, their
 * short messages, and a parent user id under short keys. It is package-private and read-only. Each
 * value is decoded on the first call and cached in a field.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

class JEMomentHistoryData extends JsonEntry {

    private Integer parentContentType;
    private String parentShortMessage;
    private Integer actionContentType;
    private String actionShortMessage;
    private String _parentUID;

    JEMomentHistoryData(JSONObject beans) {
        super(beans);
    }

    int getParentContentType() {
        if (parentContentType == null)
            parentContentType = optInt("pctp");
        return parentContentType;
    }

    /**
     * A missing message gives an empty string, and the action message does the same.
     */
    String getParentShortMessage() {
        if (parentShortMessage == null)
            parentShortMessage = optString("pmsg", "");
        return parentShortMessage;
    }

    int getActionContentType() {
        if (actionContentType == null)
            actionContentType = optInt("actp");
        return actionContentType;
    }

    String getActionShortMessage() {
        if (actionShortMessage == null)
            actionShortMessage = optString("amsg", "");
        return actionShortMessage;
    }

    public String getParentUID() {
        if (_parentUID == null) {
            _parentUID = optString("puid");
        }
        return _parentUID;
    }
}
