/*
 * Reads moment push data from the "moment" object inside a push payload. The getters read their
 * key on every call, with no caching.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.interfaces.IMomentPushData;

import org.json.JSONException;
import org.json.JSONObject;

public class JEMomentPush extends JsonEntry implements IMomentPushData {

    /**
     * These key names are looked up inside the "moment" object, not in the outer payload.
     */
    private static final String CMNT_ID = "cmntid";
    private static final String POST_ID = "postid";

    private static final String USCOUNT = "uscount";
    private static final String BCOUNT = "bcount";
    private static final String OWNER_ID = "ownerid";
    private static final String TYPE = "type";
    private static final String USER_ID = "userid";
    private static final String UNAME = "uname";
    private static final String MOMENT = "moment";

    /**
     * getJSONObject throws JSONException when "moment" is missing or is not an object, so a bad
     * payload fails here rather than in the getters.
     */
    public JEMomentPush(JSONObject jsonObject) throws JSONException {
        super(jsonObject.getJSONObject(MOMENT));
    }

    @Override
    public String getUserID() {
        return optString(USER_ID);
    }

    @Override
    public String getUserName() {
        return optString(UNAME);
    }

    @Override
    public int getType() {
        return optInt(TYPE);
    }

    @Override
    public String getOwnerId() {
        return optString(OWNER_ID);
    }

    @Override
    public int getBCount() {
        return optInt(BCOUNT);
    }

    @Override
    public int getUsersCount() {
        return optInt(USCOUNT);
    }

    @Override
    public String getPostId() {
        return optString(POST_ID);
    }

    @Override
    public String getCommentId() {
        return optString(CMNT_ID);
    }
}
