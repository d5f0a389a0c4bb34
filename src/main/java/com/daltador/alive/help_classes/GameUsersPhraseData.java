/*
 * Keeps phrases by string key, read from and written back to a JSON object whose members are each
 * one phrase object.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameUsersPhraseData {

    /**
     * Tells JsonHelper.getMap to build a HashMap and turn each member's JSONObject into a JPhrase
     * stored under its member name.
     */
    private static final JsonEntry.IMapCreator<String, JPhrase> UserPhraseCreator = new JsonEntry.IMapCreator<String, JPhrase>() {
        @Override
        public Map<String, JPhrase> newMap() {
            return new HashMap<>();
        }

        @Override
        public void newEntry(Map<String, JPhrase> data, String key, JSONObject value) {
            data.put(key, new JPhrase(value));
        }
    };

    private final Map<String, JPhrase> _entries;

    public GameUsersPhraseData() {
        _entries = new HashMap<>();
    }

    public GameUsersPhraseData(JSONObject obj) {
        _entries = JsonHelper.getMap(obj, UserPhraseCreator);
    }

    public JPhrase get(String key) {
        // Returns null for an unknown key; put replaces any phrase already stored under the same
        // key.
        return _entries.get(key);
    }

    public void put(String key, JPhrase value) {
        _entries.put(key, value);
    }

    public JSONObject toJObject() throws JSONException{
        JSONObject result = new JSONObject();
        for (Map.Entry<String, JPhrase> entry : _entries.entrySet()) {
            // Every stored value must be non-null, since each is converted through its own
            // toJObject.
            result.put(entry.getKey(), entry.getValue().toJObject());
        }
        return result;
    }
}
