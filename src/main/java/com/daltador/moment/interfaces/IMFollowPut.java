/*
 * Writable follow record that adds setters to IMFollow and JSON output through toJObject, as
 * JsonHelper.IJson requires. setFollowState is the setter that pairs with getState.
 */
package com.daltador.moment.interfaces;

import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Date;

import org.json.JSONObject;

public interface IMFollowPut extends IMFollow, JsonHelper.IJson {
    void setUserId(String userId);
    @Override
    JSONObject toJObject();
    void setFollowState(int followState);
    void setMyState(int myState);
    void setData(String data);

    void setCreationDate(Date date);
    void setModifyDate(Date date);
}
