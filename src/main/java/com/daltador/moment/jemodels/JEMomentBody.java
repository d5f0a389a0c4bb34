/*
 * Reads the body of a moments response from JSON: user id, requested target type, new-item count,
 * a more-pages flag, the items array, the cbg object, a count and the last view date. No getter
 * caches, so each call reads the current JSON. setAction is the only writer.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class JEMomentBody extends JsonEntry {
    private static final String ACTION = "Moments";
    private static final String CBG = "cbg";
    private static final String LAST_VIEW_DATE = "lvdate";
    private static final String USER_ID = "uid";
    private static final String REQUESTED_TARGET_TYPE = "ttp";
    private static final String COUNT_NEW = "new";
    private static final String HAS_MORE = "hm";
    private static final String ITEMS = "items";
    private static final String COUNT = "count";

    public JEMomentBody() {
        super(new JSONObject());
    }

    public JEMomentBody(JSONObject jmb) {
        super(jmb);
    }

    public int getRequestedTargetType() {
        return optInt(REQUESTED_TARGET_TYPE, 0);
    }

    public String getRequestedUserId() {
        return optString(USER_ID, "");
    }

    /**
     * A missing value gives 0, as with the target type and the count.
     */
    public int getCountNew() {
        return optInt(COUNT_NEW, 0);
    }

    /**
     * Any positive "hm" value counts as true, so 1 and 2 both mean more pages.
     */
    public boolean hasMore() {
        return optInt(HAS_MORE) > 0;
    }

    public JSONArray getItems() {
        return optArray(ITEMS);
    }

    public JSONObject getCBG() {
        return optJObject(CBG);
    }

    public long getCount() {
        return optLong(COUNT, 0);
    }

    public String getLastViewDate() {
        return optString(LAST_VIEW_DATE);
    }

    /**
     * Stored under the key held by ACTION, which getAction reads back.
     */
    public void setAction(String action) {
        put(ACTION, action);
    }

    public String getAction() {
         return optString(ACTION);
    }
}
