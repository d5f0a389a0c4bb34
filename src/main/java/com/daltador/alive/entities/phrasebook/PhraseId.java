/*
 * Identifies a phrase by its phrasebook, category and phrase ids, taken from a JPhrase or set
 * through setters. toJObject writes only those three ids. The separate _id appears in neither the
 * JSON nor the key. The primary key is the phrasebook id alone, so every phrase of one phrasebook
 * shares a key.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.alive.common.entities.phrasebook.IPhraseId;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class PhraseId implements JsonHelper.IJson, IPhraseId, IKey<Integer> {
    private int _phrasebookId;
    private int _categoryId;
    private int _phraseId;
    /**
     * Stays 0 unless setId is called; the JPhrase constructor does not fill it.
     */
    private int _id;

    public PhraseId() {
        super();
    }

    public PhraseId(JPhrase phrase) {
        this();
        _phrasebookId = phrase.getPhrasebookId();
        _categoryId = phrase.getCategoryId();
        _phraseId = phrase.getId();
    }

    @Override
    public int getPhrasebookId() {
        return _phrasebookId;
    }

    public void setPhrasebookId(int value) {
        _phrasebookId = value;
    }

    @Override
    public int getCategoryId() {
        return _categoryId;
    }

    public void setCategoryId(int value) {
        _categoryId = value;
    }

    @Override
    public int getPhraseId() {
        return _phraseId;
    }

    public void setPhraseId(int value) {
        _phraseId = value;
    }

    @Override
    public int getId() {
        return _id;
    }

    public void setId(int value) {
        _id = value;
    }

    @Override
    public JSONObject toJObject()
            throws JSONException {
        JSONObject result = new JSONObject();
        // Any failure while filling the object is logged and swallowed, so the caller receives
        // whatever keys were put before the failure.
        try {
            result.put("phraseBookId", getPhrasebookId());
            result.put("categoryId", getCategoryId());
            result.put("phraseId", getPhraseId());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return result;
    }

    @Override
    public Integer getPrimaryKey() {
        // Only the phrasebook id is used, not the category or phrase id.
        return getPhrasebookId();
    }
}
