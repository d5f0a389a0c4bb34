/*
 * Wraps a phrase entry; both constructors start from the given JSON object or an empty one.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JEMomentPostPhrase extends JsonEntry {

    private int _duration;
    private String _fileUrl;

    public JEMomentPostPhrase() {
        super(new JSONObject());
    }

    public JEMomentPostPhrase(JSONObject value) {
        super(value);
    }

    public static JEMomentPostPhrase create(){
        return new JEMomentPostPhrase(new JSONObject());
    }

    /**
     * Stores the URL only in the field, leaving the JSON unchanged.
     */
    public void setFileUrl(String fileUrl){
        _fileUrl = fileUrl;
    }
}
