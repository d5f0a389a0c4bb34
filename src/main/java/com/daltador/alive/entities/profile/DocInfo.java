/*
 * Read-only view of a document message held in JSON: id, text, agent id and state time, each read
 * by key on first use and cached in a field.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class DocInfo extends JsonEntry implements IDocInfo {
    private static final String DOC_ID = "docID";
    private static final String DOC_MSG = "docMsg";
    private static final String SUPPORT_USER_ID = "supportUserID";
    private static final String STATE_TIME = "stateTime";

    private String _docID; // id документа
    private String _docMsg; // текст документа(сообщения)
    private String _supportUserID; // id агента
    private String _stateTime; // time


    /**
     * Package-private constructor that passes no JSON to the parent.
     */
    DocInfo() {

    }

    public DocInfo(JSONObject data) {
        super(data);
    }

    /**
     * Reads docID on first use; because the check is TextUtils.isEmpty, a value that comes back
     * null or empty is looked up again on every call, and the other getters work the same way.
     */
    @Override
    public String getDocId() {
        if (TextUtils.isEmpty(_docID))
            _docID = optString(DOC_ID);

        return _docID;
    }

    @Override
    public String getDocMsg() {
        if (TextUtils.isEmpty(_docMsg))
            _docMsg = optString(DOC_MSG);

        return _docMsg;
    }

    @Override
    public String getSupportUserID() {
        if (TextUtils.isEmpty(_supportUserID))
            _supportUserID = optString(SUPPORT_USER_ID);

        return _supportUserID;
    }

    @Override
    public String getStateTime() {
        if (TextUtils.isEmpty(_stateTime))
            _stateTime = optString(STATE_TIME);

        return _stateTime;
    }
}
