/*
 * Maps user ids to EntriesText and converts that map to and from a JSON object whose keys are the
 * user ids.
 */
package com.daltador.chat.helpers;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameUsersTextsData {

    /**
     * Map creator passed to JsonHelper.getMap; it turns each key and its nested JSON object into
     * one HashMap entry built by EntriesText.
     */
    private static final JsonEntry.IMapCreator<String, EntriesText> UserLangsCreator = new JsonEntry.IMapCreator<String, EntriesText>() {
        @Override
        public Map<String, EntriesText> newMap() {
            return new HashMap<>();
        }

        @Override
        public void newEntry(Map<String, EntriesText> map, String key, JSONObject value) {
            map.put(key, new EntriesText(value));
        }
    };

    private final Map<String, EntriesText> _entries;

    public GameUsersTextsData() {
        _entries = new HashMap<>();
    }

    public GameUsersTextsData(final JSONObject value) {
        _entries = JsonHelper.getMap(value, UserLangsCreator);
    }

    public EntriesText get(final String userId) {
        // Returns null for a user id that has no entry.
        return _entries.get(userId);
    }

    public void put(final String uid, final EntriesText value) {
        // Replaces any existing entry for the same id.
        _entries.put(uid, value);
    }

    public JSONObject toJObject() throws JSONException {
        final JSONObject result = new JSONObject();

        for (final Map.Entry<String, EntriesText> current : _entries.entrySet()) {
            // Each value's own toJObject supplies the nested object, which is written under its
            // user id.
            result.put(current.getKey(), current.getValue().toJObject());
        }

        return result;
    }
}
