/*
 * Wraps a JSON object that describes a user document. Each getter reads its JSON key on first use
 * and caches the result in a field, re-reading only while that field is null. The setters update
 * both the cached field and the JSON through put, so getters and the stored JSON stay in step.
 * Several JSON keys differ from the getter names: "descr", "ts" and "doc".
 */
package com.daltador.alive.common.servers.chat;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JUserDocument extends JsonEntry {
    /**
     * Type codes are distinct powers of two, 1, 2, 4 and 8, read from the key "doc"; the status
     * codes below run consecutively from 0 to 5 under "status".
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ID = 1;
    public static final int TYPE_LOCAL_PASSPORT = 2;
    public static final int TYPE_DRIVING_LICENSE = 4;
    public static final int TYPE_OTHER = 8;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_APPROVED = 1;
    public static final int STATUS_WAITING_FOR_REVIEW = 2;
    public static final int STATUS_REJECTED = 3;
    public static final int STATUS_REQUIRES_ATTENTION = 4;
    public static final int STATUS_WRONG = 5;
    /**
     * Cache fields: null means not yet read from the JSON, and once a value is set the getter
     * returns it without consulting the JSON again.
     */
    private Integer _status;
    private Integer _id;
    private String _title;
    private String _description;
    private String _reason;
    private String _userId;
    private String _res;
    private String _dateCreate;
    private String _dateUpdate;
    private Integer _trustScore;
    private Integer _type;

    public JUserDocument() {

    }

    public JUserDocument(JSONObject jsonObject) {

        super(jsonObject);
    }


    public Integer getId() {

        if (_id == null) {

            _id = optInt("id");
        }

        return _id;
    }

    public String getTitle() {

        if (_title == null) {

            _title = optString("title");
        }

        return _title;
    }

    public String getDescription() {

        if (_description == null) {

            _description = optString("descr");
        }

        return _description;
    }

    public Integer getStatus() {

        if (_status == null) {

            _status = optInt("status");
        }

        return _status;
    }

    public String getReason() {

        if (_reason == null) {

            _reason = optString("reason");
        }

        return _reason;
    }

    public String getUserId() {

        if (_userId == null) {

            _userId = optString("user_id");
        }

        return _userId;
    }

    /**
     * Writes the cache and the JSON together; assigning only the field would leave the JSON
     * holding the old "user_id".
     */
    public void setUserId(String userId) {
        _userId = userId;
        put("user_id", userId);
    }

    public Integer getTrustScore() {

        if (_trustScore == null) {

            _trustScore = optInt("ts");
        }

        return _trustScore;
    }

    /**
     * The int is boxed into the Integer cache before it is stored under "ts".
     */
    public void setTrustScore(int trustScore) {
        _trustScore = trustScore;
        put("ts", _trustScore);
    }

    public String getRes() {

        if (_res == null) {

            _res = optString("res");
        }

        return _res;
    }

    public void setRes(String res) {
        _res = res;
        put("res", res);
    }

    /**
     * The document type is stored under the key "doc", not "type".
     */
    public Integer getType() {
        if (_type == null) {
            _type = optInt("doc");
        }

        return _type;
    }

    public void setType(Integer type) {
        _type = type;
        put("doc", type);
    }

    /**
     * Dates are returned as the raw JSON strings, without parsing.
     */
    public String getDateCreate() {

        if (_dateCreate == null) {

            _dateCreate = optString("date_created");
        }

        return _dateCreate;
    }

    public String getDateUpdate() {

        if (_dateUpdate == null) {

            _dateUpdate = optString("date_update");
        }

        return _dateUpdate;
    }
}
