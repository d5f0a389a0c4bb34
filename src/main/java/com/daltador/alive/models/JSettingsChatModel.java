/*
 * JSON-backed chat settings holding a list of country strings under the "countriesArray" key. The
 * setter writes a JSONArray through the JsonEntry base, and the getter turns that array back into
 * a string list through JsonHelper.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * {
 * "countriesArray": []
 * }
 */

public class JSettingsChatModel extends JsonEntry {
    private static final String COUNTRIES_ARRAY = "countriesArray";

    public JSettingsChatModel(String jsonKey) {
        super(jsonKey);
    }

    public JSettingsChatModel() {
        super(new JSONObject());
    }

    /**
     * Any failure from put is logged and swallowed, so the caller gets no error signal and the
     * previous value stays.
     */
    public void setCountriesArray(List<String> countries) {
        try {
            put(COUNTRIES_ARRAY, new JSONArray(countries));
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public List<String> getCountries() {
        return JsonHelper.getListString(optJArray(COUNTRIES_ARRAY));
    }
}
