/*
 * Country translation whose "Data" field is a JSON string. It is parsed once into a
 * JTranslationData, and an empty one is used if parsing fails.
 */
package com.daltador.alive.common.servers.web.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JCountryTranslation extends JsonEntry
{
    private String _data;
    private JTranslationData _translationData;

    public JCountryTranslation(final JSONObject json)
    {
        super(json);
    }

    public JCountryTranslation(final String json) throws JSONException
    {
        super(json);
    }

    @SuppressWarnings("unused")
    public JCountryTranslation()
    {
        super();
    }

    /**
     * Missing "Data" becomes an empty string, and the value is cached after the first read.
     */
    private String getData()
    {
        if (_data == null) {
            _data = optString("Data", "");
        }
        return _data;
    }

    public JTranslationData getTranslationData()
    {
        if (_translationData == null) {
            // A JSONException during parsing leaves an empty JTranslationData cached instead, so
            // the method returns non-null.
            final String data = getData();
            try {
                _translationData = new JTranslationData(data);
            } catch (JSONException e) {
                _translationData = new JTranslationData();
            }
        }
        return _translationData;
    }
}
