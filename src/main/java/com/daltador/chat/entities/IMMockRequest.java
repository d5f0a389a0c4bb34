/*
 * Builds a request as one JSON object. The constructor optionally sets the type under "t", each
 * setter writes one short key into the shared _members object, and toJson serializes whatever has
 * been set so far. Setters may run in any order and more than once; a later write to a key
 * replaces the earlier one. Every write goes through the put helpers, which discard any exception.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.polling_api.ChatWakeup;
import com.daltador.chat.servers.JMessage;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMMockRequest {
    private final JSONObject _members;

    public IMMockRequest(final String type) {
        _members = new JSONObject();

        // A null or empty type leaves "t" out entirely.
        if (!TextUtils.isEmpty(type)) {
            put("t", type);
        }
    }

    public void setChatToken(String token) {
        put("ct", token);
    }

    public void setContext(String context) {
        put("o", context);
    }

    public void setDeviceTime(String value) {
        put("dt", value);
    }

    public void setNativeLanguage(String language){
        put("lng", language);
    }

    public void setLastChanges(JSONObject chi){
        put("chi", chi);
    }

    public void setApprovedStates(JSONArray ap){
        put("ap", ap);
    }

    public void setPushToken(String token) {
        put("pt", token);
    }

    public void setMessages(Collection<JMessage> messages) {

        JSONArray msgs = new JSONArray();
        // Each message is converted with its own toJObject in the collection's iteration order; an
        // empty collection still writes an empty msgs array.
        for (JMessage m : messages) {
            msgs.put(m.toJObject());
        }
        put("msgs", msgs);
    }

    public void setWakeupData(ChatWakeup wud){
        // With null wakeup data, "wud" is left as it was.
        if(null != wud) {
            put("wud", wud.toJObject());
        }
    }

    public void setTime() {
        // Writes the same "dt" key as setDeviceTime, so whichever of the two runs last decides the
        // value.
        put("dt", ChatTime.getUtcDate());
    }

    /**
     * Exceptions from JSONObject.put are swallowed, so a rejected value leaves the key unchanged
     * with no signal to the caller; under org.json a null value removes the key.
     */
    protected void put(String name, Object obj) {
        try {
            _members.put(name, obj);
        } catch (Exception e) {
        }
    }

    protected void put(String name, int obj) {
        try {
            _members.put(name, obj);
        } catch (Exception e) {
        }
    }

    protected void put(String name, boolean obj) {
        try {
            _members.put(name, obj);
        } catch (Exception e) {
        }
    }

    protected void put(String name, long obj) {
        try {
            _members.put(name, obj);
        } catch (Exception e) {
        }
    }

    protected String optString(String name) {
        return _members.optString(name);
    }

    protected int opt(String name) {
        return _members.optInt(name);
    }

    public String toJson() {
        return _members.toString();
    }
}
