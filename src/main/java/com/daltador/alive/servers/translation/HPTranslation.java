/*
 * Reads a JSON translation response as an ITranslation. The constructor falls back to an empty
 * JSONObject when the body is null or cannot be read. getData lazily caches the nested data
 * object, or an empty one, so every getter works on a missing or broken body and returns its
 * default instead of failing.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.response.ResponseJson;

import org.json.JSONObject;

public class HPTranslation extends ResponseJson implements ITranslation {
    private JSONObject _object;
    private JSONObject _data;

    public HPTranslation(int status, byte[] bytes) {
        super(status, bytes);
        try {
            _object = getJsonObject();
            if (_object == null){
                _object = new JSONObject();
            }
        } catch (Exception e) {
            LogWriter.e(e);
            _object = new JSONObject();
        }
    }

    private JSONObject getData() {
        if (_data == null) {
            _data = _object.optJSONObject("data");
            if (_data == null) {
                _data = new JSONObject();
            }
        }
        return _data;
    }

    @Override
    public String getText() {
        // A missing txt field yields null, unlike the other getters, which default to empty text.
        return getData().optString("txt", null);
    }

    public String getFrom() {
        return getData().optString("fl", "");
    }

    public String getSpeakUrl() {
        return getData().optString("url", "");
    }

    @Override
    public String getTranscription() {
        return getData().optString("translit", "");
    }

    /**
     * Returns the mp3 field as text; HPTranslator.speak decodes it as Base64 audio.
     */
    public String getSpeakFile() {
        return getData().optString("mp3","");
    }

    @Override
    public String getDetectedLanguage() {
        return getFrom();
    }
}
