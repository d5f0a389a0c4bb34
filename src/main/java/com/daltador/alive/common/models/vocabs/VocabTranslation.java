/*
 * Read-only view of one translation entry: locale, title, transcription, enabled state and
 * per-locale comments. The scalar getters read the wrapped JSON on every call. The Comments object
 * is converted to a map once and then cached.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VocabTranslation extends JsonEntry {

    private Map<String, String> _comments;

    public VocabTranslation(JSONObject jo) {
        super(jo);
    }

    public VocabTranslation() {}

    public String getLocale() {
        return optString("Locale", "");
    }
    public String getTitle() {
        return optString("Title", "");
    }
    public EVocabTranslationState getState() {
        // An absent State falls back to ENABLE's code, but a present code that matches no
        // constant, for example State 2, makes fromInt throw.
        return EVocabTranslationState.fromInt(optInt("State", EVocabTranslationState.ENABLE.value));
    }
    public String getTranscription() {
        return optString("Transcription", "");
    }
    public Map<String, String> getComment() {
        if (_comments == null) {
            try {
                JSONObject jo = optObject("Comments");
                if (jo != null) {
                    _comments = JsonHelper.getMap(jo);
                } else {
                    _comments = new HashMap<>();
                }
            } catch (Exception ex) {
                // Any failure while reading or converting Comments is swallowed and an empty map
                // is cached, so the one-argument getter then returns null for every locale.
                _comments = new HashMap<>();
            }
        }
        return _comments;
    }
    public String getComment(String Locale) {
        // Returns null when the map holds no comment for that locale.
        return getComment().get(Locale);
    }
}
