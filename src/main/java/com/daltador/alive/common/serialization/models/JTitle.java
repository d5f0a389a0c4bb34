/*
 * A title with its text, its transcription and a set of keyed comments, which converts to and from
 * JSON. The constructor reads the keys "text", "transc" and "comment", and toJObject writes the
 * same three keys, so output can be read back. The comments are kept in a Comments object shared
 * through getComments.
 */
package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JTitle implements JsonHelper.IJson {

    private String _text = "";
    private String _transcription = "";
    protected Comments _comments;

    public JTitle(){
        super();
        _comments = new Comments();
    }

    /**
     * jObject must not be null, because optString is called on it directly. A missing "comment"
     * gives null from optJSONObject, which Comments accepts as an empty set.
     */
    public JTitle(JSONObject jObject) {
        _transcription = jObject.optString("transc", "");
        _text = jObject.optString("text", "");
        _comments = new Comments( jObject.optJSONObject("comment") );
    }

    public String getText() {
        return _text;
    }

    public void setText(String val){
        _text = val;
    }

    public String getTranscription(){
        return _transcription;
    }

    public void setTranscription(String val){
        _transcription = val;
    }

    public String getComment(String key) { return _comments.get(key); }

    public void addComment(String key, String value) {
        // Null values are ignored by Comments.put, so addComment(key, null) leaves any existing
        // comment unchanged.
        _comments.put(key, value);
    }

    public Comments getComments() { return _comments; }

    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject jObject = new JSONObject();
        jObject.put("text", _text);
        jObject.put("transc", _transcription);
        // Nests the comments as a JSON object under "comment", the shape the JSONObject
        // constructor expects.
        jObject.put("comment", _comments.toJObject() );
        return jObject;
    }
}
