/*
 * A translation entry that reads its locale and text from the capitalised keys "Locale" and
 * "Title" on first access and caches each result.
 */
package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JTranslation extends JsonEntry {

    private String _locale;
    private String _text;

    public JTranslation(String jStr) throws JSONException {
        super(jStr);
    }

    public JTranslation(JSONObject jObject){
        super(jObject);
    }

    public JTranslation(){}

    public String getLocale(){
        if(_locale == null) _locale = optString("Locale");
        return _locale;
    }

    public String getText(){
        // The text comes from the key "Title", not "Text".
        if(_text == null) _text = optString("Title");
        return _text;
    }
}
