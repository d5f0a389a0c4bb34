/*
 * Ordered list of per-user question texts that converts to and from a JSON array. Each element is
 * a MetaQuestion holding a user id and a text, read from and written to a JSON object under the
 * uid and txt keys.
 */
package com.daltador.chat.helpers;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUsersMetaQuestions {

    /**
     * List creator handed to JsonHelper.getFromArray; it supplies an ArrayList and builds each
     * item from its JSON object, ignoring the key.
     */
    private static final JsonEntry.IListCreator<MetaQuestion> UserMetaQuestionCreator = new JsonEntry.IListCreator<MetaQuestion>() {

        @Override
        public List<MetaQuestion> newList() {
            return new ArrayList<>();
        }

        @Override
        public MetaQuestion newItem(String key, JSONObject value) {
            return new MetaQuestion(value);
        }
    };

    private final List<MetaQuestion> _entries;

    public GameUsersMetaQuestions() {
        _entries = new ArrayList<>();
    }

    public GameUsersMetaQuestions(final JSONArray value) {
        _entries = JsonHelper.getFromArray(value, UserMetaQuestionCreator);
    }

    public void addMeta(final MetaQuestion metaQuestion) {
        _entries.add(metaQuestion);
    }

    public JSONArray toJObject() throws JSONException {
        final JSONArray result = new JSONArray();

        for (final MetaQuestion texts : _entries) {
            result.put(texts.toJObject());
        }

        return result;
    }

    public List<MetaQuestion> getEntries() {
        // Returns the backing list itself, so a caller's changes show up here and in later
        // toJObject output.
        return _entries;
    }

    public static final class MetaQuestion {

        private final static String KEY_UID = "uid";
        private final static String KEY_TXT = "txt";

        private final String _userId;
        private final String _txt;

        public MetaQuestion(JSONObject json) {
            // optString returns an empty string for a missing key, so an object without uid or txt
            // still builds, with empty fields.
            this(json.optString(KEY_UID), json.optString(KEY_TXT));
        }

        /**
         * Use to create MetaQuestion
         */
        public MetaQuestion(final String userId, final String txt) {
            _userId = userId;
            _txt = txt;
        }

        public String getUserId() {
            return _userId;
        }

        public String getTxt() {
            return _txt;
        }

        public JSONObject toJObject() throws JSONException {
            final JSONObject result = new JSONObject();
            // org.json drops a key whose value is null, so a null user id or text is left out of
            // the output object.
            result.put(KEY_UID, _userId);
            result.put(KEY_TXT, _txt);
            return result;
        }
    }
}
