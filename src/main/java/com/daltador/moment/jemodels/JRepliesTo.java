/*
 * Reply-target record kept in a JsonEntry: each getter reads its JSON key once, caches the value
 * in a nullable field and returns the cache afterwards. Each setter writes the cache and the JSON
 * key together, so the two stay in step.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JRepliesTo
        extends JsonEntry {

    public JRepliesTo() {
    }

    public JRepliesTo(String s) throws JSONException {
        super(s);
    }

    public JRepliesTo(JSONObject root) {
        super(root);
    }

    private Long _id;

    /**
     * A missing "id" key yields 0, and that 0 is cached. A later put("id", ...) that bypasses
     * setId is not seen by this getter.
     */
    public Long getId() {
        return _id == null ? _id = optLong("id", 0) : _id;
    }

    public void setId(long id) {
        put("id", _id = id);
    }


    private Integer _type;

    public int getType() {
        // After the first read, the cached type wins over the JSON.
        return _type == null ? _type = optInt("type", 0) : _type;
    }

    public void setType(int type) {
        _type = type;
        put("type", type);
    }


    private String _uId;

    public String getuId() {
        // The key read here is "uid", not "uId".
        return _uId == null ? _uId = optString("uid") : _uId;
    }

    public void setuId(String uId) {
        put("uid", _uId = uId);
    }

    private String _uName;

    public String getuName() {
        return _uName == null ? _uName = optString("objectUserName") : _uName;
    }

    public void setuName(String uName) {
        put("objectUserName", _uName = uName);
    }
}
