/*
 * Map from a key to a Link, where each Link holds string pairs parsed from a nested JSON object
 * ("def" is the default key). A Link can look up one value by its key, and getPattern builds a
 * regular expression that alternates all of its keys. toJObject writes each Link's map back as a
 * JSON object.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EntriesLink {

    private static final ItemFactory FACTORY = new ItemFactory();

    private final Map<String, Link> _entries;

    public EntriesLink() {
        _entries = new HashMap<>();
    }

    public EntriesLink(JSONObject object) {
        _entries = JsonHelper.getMap(object, FACTORY);
    }

    public Link get(String key) {
        return _entries.get(key);
    }

    public void put(String key, Link link) {
        _entries.put(key, link);
    }

    /**
     * Unlike the list variants, this returns null when the default key is absent.
     */
    public Link getDefault() {
        return get(getDefaultKey());
    }

    protected String getDefaultKey() {
        return "def";
    }

    public void putDefault(Link entry) {
        put(getDefaultKey(), entry);
    }

    public JSONObject toJObject() throws JSONException {
        JSONObject result = new JSONObject();
        for (Map.Entry<String, Link> entry : _entries.entrySet()) {
            Link link = entry.getValue();
            // A null Link is put as null, which org.json treats as removing the key, so that key
            // is omitted.
            result.put(entry.getKey(), link == null ? null : new JSONObject(link._mapLinks));
        }
        return result;
    }

    public static class Link {
        private final Map<String, String> _mapLinks;
        private Pattern _pattern;

        public Link(Map<String, String> mapLinks) {
            _mapLinks = mapLinks;
        }

        public Link(JSONObject object) {
            _mapLinks = JsonHelper.getMap(object);
        }

        public Pattern getPattern() {
            // Built lazily on the first call and then cached.
            return _pattern == null ? _pattern = createPattern() : _pattern;
        }

        public String getLink(String type) {
            return _mapLinks.get(type);
        }

        /**
         * Joins the keys without escaping them, in the key set's iteration order. For example,
         * keys a and b give "(a|b)". Regex metacharacters in a key act as syntax, and an empty map
         * gives "()", which matches the empty string.
         */
        private Pattern createPattern() {
            StringBuilder text = new StringBuilder("(");
            Set<String> keys = _mapLinks.keySet();
            int count = keys.size();
            for (String key : keys) {
                text.append(key);
                // Counting down puts a separator between keys but not after the last one, so two
                // keys get exactly one "|".
                if (--count != 0) text.append("|");
            }
            text.append(")");

            return Pattern.compile(text.toString());
        }
    }

    private static class ItemFactory implements JsonEntry.IMapCreator<String, Link> {

        @Override
        public Map<String, Link> newMap() {
            return new HashMap<>();
        }

        @Override
        public void newEntry(Map<String, EntriesLink.Link> map, String key, JSONObject object) {
            // Null objects are skipped, so their keys are left out of the map.
            if (object != null)
                map.put(key, new Link(object));
        }
    }
}
