/*
 * Wraps a JSON string parsed by JsonEntry and reads the list state and the title translations
 * keyed by locale.
 */
package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.models.JTranslation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class VocabListData extends JsonEntry {
    private Map<String, JTranslation> _translations;

    public VocabListData(String content) throws JSONException {
        super(content);
    }

    public int getState() {
        // A missing State yields 0.
        return optInt("State", 0);
    }

    public Map<String, JTranslation> getTranslations() {
        // The map is built once and cached. On an exception the error is logged and the partly
        // filled map is kept, not rebuilt.
        if (_translations == null) {
            _translations = new HashMap<>();
            try {
                JSONArray jtranslations = optArray("TitleTranslations");
                if (jtranslations != null) {
                    for (int i = 0; i < jtranslations.length(); i++) {
                        JTranslation translation = new JTranslation(jtranslations.optJSONObject(i));
                        // Translations sharing a locale overwrite earlier ones, so the last one in
                        // the array wins.
                        _translations.put(translation.getLocale(), translation);
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return _translations;
    }

}
