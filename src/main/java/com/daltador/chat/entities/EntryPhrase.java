/*
 * Points at one phrase by three integer ids: phrasebook, category and phrase. newInstance reads
 * them from JSON and toJObject writes them back under the same keys, so a parsed entry gives back
 * the same values.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryPhrase implements JsonHelper.IJson {
    private static final String PHRASEBOOK = "phrasebook";
    private static final String CATEGORY = "category";
    private static final String ID = "id";

    /**
     * A null object, or a missing or non-numeric key, leaves that id at 0, so a 0 cannot be told
     * apart from an absent value.
     */
    public static EntryPhrase newInstance(JSONObject jsonObject){
        EntryPhrase entry = new EntryPhrase();
        if (jsonObject != null) {
            entry.setPhrasebookId(jsonObject.optInt(PHRASEBOOK, 0));
            entry.setCategoryId(jsonObject.optInt(CATEGORY, 0));
            entry.setId(jsonObject.optInt(ID, 0));
        }
        return entry;
    }

    private int _phrasebookId;
    private int _categoryId;
    private int _id;

    public int getPhrasebookId() {
        return _phrasebookId;
    }

    public void setPhrasebookId(int phrasebookId) {
        _phrasebookId = phrasebookId;
    }

    public int getCategoryId() {
        return _categoryId;
    }

    public void setCategoryId(int categoryId) { _categoryId = categoryId; }

    public int getId() {
        return _id;
    }

    public void setId(int id) { _id = id; }

    /**
     * Has no try/catch, unlike the other entry writers, so a JSONException from put reaches the
     * caller.
     */
    public JSONObject toJObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(PHRASEBOOK, getPhrasebookId());
        jsonObject.put(CATEGORY, getCategoryId());
        jsonObject.put(ID, getId());
        return jsonObject;
    }
}
