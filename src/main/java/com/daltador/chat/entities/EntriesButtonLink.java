/*
 * Keyed lists of buttons, where each key ("def" is the fallback) maps to a JSON array of button
 * objects. Parsing runs JsonHelper.getMapArrays with ItemFactory, and ItemFactory turns each array
 * into ButtonLink objects through ButtonFactory. ButtonLink wraps its JSONObject and caches each
 * field on first read. Setters write to the JSON first and update the cache only if that write
 * succeeds, so toJObject, which re-emits the wrapped objects, reflects every successful edit.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntriesButtonLink {

    private static final ItemFactory FACTORY = new ItemFactory();
    private static final ButtonFactory BUTTON_FACTORY = new ButtonFactory();

    /**
     * Keys whose array is null in the source are absent here, because ItemFactory skips them.
     */
    private final Map<String, List<ButtonLink>> _entries;

    public EntriesButtonLink() {
        _entries = new HashMap<>();
    }

    public EntriesButtonLink(JSONObject object) {
        _entries = JsonHelper.getMapArrays(object, FACTORY);
    }

    public List<ButtonLink> get(String key) {
        return _entries.get(key);
    }

    public void put(String key, List<ButtonLink> link) {
        _entries.put(key, link);
    }

    /**
     * Returns a new empty list when the default key is missing, so callers can iterate without a
     * null check. Items added to that fallback list are not stored in the map.
     */
    public List<ButtonLink> getDefault() {
        List<ButtonLink> link = get(getDefaultKey());
        return link == null ? new ArrayList<ButtonLink>() : link;
    }

    protected String getDefaultKey() {
        return "def";
    }

    public void putDefault(List<ButtonLink> entry) {
        put(getDefaultKey(), entry);
    }

    /**
     * Writes each button's wrapped JSONObject back, so the getters' caches play no part. Null
     * lists are skipped, and null buttons are put into the array as null.
     */
    public JSONObject toJObject() throws JSONException {
        JSONObject result = new JSONObject();
        for (Map.Entry<String, List<ButtonLink>> entry : _entries.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            JSONArray buttons = new JSONArray();
            for (ButtonLink button : entry.getValue()) {
                buttons.put(button == null ? null : button._object);
            }
            result.put(entry.getKey(), buttons);
        }
        return result;
    }

    public static class ButtonLink {
        public static final int ButtonOsAll = 0;
        public static final int ButtonOsIos = 1;
        public static final int ButtonOsAndroid = 2;

        public static final int ButtonStyleDefault = 0;
        public static final int ButtonStyleImportant = 1;

        public static final int ButtonTypeDefault = 0;
        public static final int ButtonTypeStore = 1;

        /**
         * The JSON source of truth: every setter writes here, and both toJObject and toString emit
         * it.
         */
        private final JSONObject _object;
        private String _text;
        private Integer _os;
        private String _link;
        private EntriesText _storeLink;
        private Integer _style;
        private Integer _type;

        public ButtonLink(JSONObject object) {
            _object = object;
        }

        public String getText() {
            // Lazy cache: the first call reads "text" with optString, which gives an empty string
            // when the key is absent, and later calls return the cached value.
            return _text == null ? _text = _object.optString("text") : _text;
        }

        public void setText(String text) {
            try {
                // The put runs before the cache assignment, so a JSONException leaves both the
                // JSON and the cache unchanged.
                _object.put("text", text);
                _text = text;
            } catch (JSONException e) {
                LogWriter.debug(e.getLocalizedMessage());
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        /**
         * For http link to external resource application
         */
        public String getLink() throws Exception {
            return _link == null ? _link = _object.optString("link") : _link;
        }

        /**
         * For http link to external resource application
         */
        public void setLink(String link) {
            try {
                _object.put("link", link);
                _link = link;
            } catch (JSONException e) {
                LogWriter.debug(e.getLocalizedMessage());
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        /**
         * For links to appstore applications
         */
        public EntriesText getStoreLinks() throws Exception {
            // Reads the same "link" key as getLink, but as a nested object. If that key holds a
            // plain string, optJSONObject gives null and EntriesText is constructed with null.
            if (_storeLink == null) {
                _storeLink = new EntriesText(_object.optJSONObject("link"));
            }
            return _storeLink;
        }

        /**
         * For links to appstore applications
         */
        public void setStoreLink(EntriesText link) {
            try {
                // Overwrites whatever "link" held before, whether a string URL or store links.
                _object.put("link", link);
                _storeLink = link;
            } catch (JSONException e) {
                LogWriter.debug(e.getLocalizedMessage());
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        /**
         * {@link ButtonLink#ButtonOsAll}
         * {@link ButtonLink#ButtonOsIos}
         * {@link ButtonLink#ButtonOsAndroid}
         */
        public int getOs() {
            // A missing or non-numeric "os" reads as 0, which is ButtonOsAll, and that value is
            // cached.
            return _os == null ? _os = _object.optInt("os") : _os;
        }

        /**
         * {@link ButtonLink#ButtonOsAll}
         * {@link ButtonLink#ButtonOsIos}
         * {@link ButtonLink#ButtonOsAndroid}
         */
        public void setOs(int os) {
            try {
                _object.put("os", os);
                _os = os;
            } catch (JSONException e) {
                LogWriter.debug(e.getLocalizedMessage());
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        /**
         * {@link ButtonLink#ButtonStyleDefault}
         * {@link ButtonLink#ButtonStyleImportant}
         */
        public int getStyle() {
            // A missing "style" reads as 0, ButtonStyleDefault.
            return _style == null ? _style = _object.optInt("style") : _style;
        }

        /**
         * {@link ButtonLink#ButtonStyleDefault}
         * {@link ButtonLink#ButtonStyleImportant}
         */
        public void setStyle(int style) {
            try {
                _object.put("style", style);
                _style = style;
            } catch (JSONException e) {
                LogWriter.debug(e.getLocalizedMessage());
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        /**
         * {@link ButtonLink#ButtonTypeDefault}
         * {@link ButtonLink#ButtonTypeStore}
         */
        public int getType() {
            // A missing "type" reads as 0, ButtonTypeDefault.
            return _type == null ? _type = _object.optInt("type") : _type;
        }

        /**
         * {@link ButtonLink#ButtonTypeDefault}
         * {@link ButtonLink#ButtonTypeStore}
         */
        public void setType(int type) {
            try {
                _object.put("type", type);
                _type = type;
            } catch (JSONException e) {
                LogWriter.debug(e.getLocalizedMessage());
                DataCollectHelper.getInstance().logCatchError(e);
            }
        }

        /**
         * Accepts all-platform (0) and Android (2). Rejects iOS (1) and any unlisted value such as
         * 5.
         */
        public boolean isOsSupported() {
            switch (getOs()) {
                case ButtonOsAll:
                case ButtonOsAndroid:
                    return true;
                case ButtonOsIos:
                default:
                    return false;
            }
        }

        @Override
        public String toString() {
            return _object.toString();
        }
    }

    private static class ItemFactory implements JsonEntry.IMapArrayCreator<String, List<ButtonLink>> {

        @Override
        public Map<String, List<ButtonLink>> newMap() {
            return new HashMap<>();
        }

        @Override
        public void newEntry(Map<String, List<ButtonLink>> map, String key, JSONArray buttons) {
            // Null arrays are skipped, so the key is left out rather than mapped to null.
            if (buttons != null) {
                map.put(key, JsonHelper.getFromArray(buttons, BUTTON_FACTORY));
            }
        }
    }

    private static class ButtonFactory implements JsonEntry.IListCreator<ButtonLink> {

        @Override
        public List<ButtonLink> newList() {
            return new ArrayList<>();
        }

        @Override
        public ButtonLink newItem(String key, JSONObject object) {
            // The key argument is ignored, and each button simply wraps its JSON object.
            return new ButtonLink(object);
        }
    }
}
