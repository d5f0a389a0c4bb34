/*
 * Wraps a relation between two users as a JSON entry: each field is written under its own JSON key
 * by a setter and read back through the IHPRelation getters. An entry can be built from JSON text,
 * from an existing JSONObject, or by copying fields from an HPRelation. The id and the state have
 * no JSON keys, so they are not stored.
 */
package com.daltador.alive.entities.hprelations;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JHPRelation extends JsonEntry implements IHPRelation {

    /**
     * Parses the given text. Malformed JSON surfaces as the JSONException thrown by the parent
     * constructor.
     */
    public JHPRelation(String json) throws JSONException {
        super(json);
    }

    public JHPRelation(JSONObject members) {
        super(members);
    }

    /**
     * Copies the eight JSON-backed fields from the relation one at a time. The id and the state
     * are not copied, because this form has no keys for them.
     */
    public JHPRelation(HPRelation relation) throws JSONException {
        setUserA(relation.getUserA());
        setUserB(relation.getUserB());
        setType(relation.getType());
        setUuid(relation.getUuid());
        setProtocol(relation.getProtocol());
        setDate(relation.getDate());
        setData(relation.getData());
        setAction(relation.getAction());
    }

    /**
     * There is no id key in the JSON, so this always reports -1, and setId below stores nothing.
     */
    @Override
    public int getId() {
        return -1;
    }

    @Override
    public String getUserA() {
        return this.optString("userA");
    }

    public void setUserA(String uid) throws JSONException {this.put("userA", uid);}

    @Override
    public String getUserB() {
        return this.optString("userB");
    }

    public void setUserB(String uid) throws JSONException {this.put("userB", uid);}

    @Override
    public int getType() {
        return this.optInt("type");
    }

    public void setType(int type) throws JSONException {this.put("type", type);}

    @Override
    public String getUuid() {
        return this.optString("uuid");
    }

    public void setUuid(String uid) throws JSONException {this.put("uuid", uid);}

    @Override
    public String getDate() {
        // The date is kept under the key time, not date. setDate writes the same key.
        return this.optString("time");
    }

    public void setDate(String date) throws JSONException {this.put("time", date);}

    @Override
    public int getProtocol() {
        // The protocol is stored under the short key prot.
        return this.optInt("prot");
    }

    public void setProtocol(int protocol) throws JSONException {this.put("prot", protocol);}

    @Override
    public int getState() {
        // The state is not kept in the JSON, so it is always reported as 0.
        return 0;
    }

    @Override
    public void setId(int i) {

    }

    @Override
    public String getData() {
        return this.optString("data");
    }

    public void setData(String data) throws JSONException {this.put("data", data);}

    @Override
    public int getAction() {
        return this.optInt("action");
    }

    public void setAction(int action) throws JSONException {this.put("action", action);}
}
