/*
 * Wraps a vocabulary JSON record and exposes its translations as a map keyed by locale.
 * getTranslations parses the Translations array once through JsonHelper.getMapString, handing each
 * element to TranslationCreator. It caches the result, so later calls return the same map object.
 * getState reads the State field, giving 0 when it is absent.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VocabData extends JsonEntry {

    private Map<String, VocabTranslation> _translations;
    private Map<String, VocabTranslation> _comments;
    private Map<String, VocabTranslation> _transcription;

    public VocabData() {}

    public VocabData(String dataString) throws JSONException {
        super(dataString);
    }

    public Map<String, VocabTranslation> getTranslations() {
        if (_translations == null) {
            try {
                JSONArray ja = optArray("Translations");
                // A missing array and a parse failure both leave an empty map cached, so after one
                // failed attempt the array is not read again.
                _translations = ja == null ? new HashMap<>() : JsonHelper.getMapString(ja, new TranslationCreator());
            } catch (JSONException e) {
                _translations = new HashMap<>();
            }
        }
        return _translations;
    }
    public int getState() {
        return optInt("State", 0);
    }


    private static class TranslationCreator implements IMapCreator<String, VocabTranslation> {

        @Override
        public Map<String, VocabTranslation> newMap() {
            return new HashMap<>();
        }

        @Override
        public void newEntry(Map<String, VocabTranslation> map, String comment, JSONObject jo) {
            VocabTranslation vt = new VocabTranslation(jo);
            map.put(vt.getLocale(), vt);
        }
    }
}
