/*
 * Wraps the JSON of one post image: a full image URL and size under "fi_url" and "fi_size", a
 * small image URL under "ti_url" and optional geo data. Each value is cached in a field on first
 * read, and the chainable setters write both the field and the JSON.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JEMomentPostDataImage extends JsonEntry {

    /**
     * Null in these fields means the key has not been read yet.
     */
    private JEMomentGeoData _geo;
    private String _fullImageUrl;
    private String _smallImageTemp;
    private String _fullImageSize;

    public JEMomentPostDataImage() {
        super();
    }

    public JEMomentPostDataImage(JSONObject value) {
        super(value);
    }

    public static JEMomentPostDataImage create(){
        return new JEMomentPostDataImage(new JSONObject());
    }

    public JEMomentGeoData getGeoData() {
        if(_geo == null) {
            // Returns null when "geo" is absent, and the key is checked again on the next call.
            _geo = hasKey("geo") ? new JEMomentGeoData(optJObject("geo")) : null;
        }
        return _geo;
    }

    public String getFullImage(){
        if(_fullImageUrl==null){
            _fullImageUrl = optString("fi_url");
        }
        return _fullImageUrl;
    }

    public String getFullImageSize(){
        if(_fullImageSize==null){
            _fullImageSize = optString("fi_size");
        }
        return _fullImageSize;
    }

    public JEMomentPostDataImage setFullImage(String url){
        _fullImageUrl = url;
        put("fi_url", url);
        return this;
    }

    public JEMomentPostDataImage setFullImageSize(String fi_size){
        _fullImageSize = fi_size;
        put("fi_size", fi_size);
        return this;
    }

    /**
     * geoData must be non-null, since its toJObject() is called.
     */
    public JEMomentPostDataImage setGeoData(JEMomentGeoData geoData){
        _geo = geoData;
        put("geo", geoData.toJObject());
        return this;
    }

    /**
     * Resets the URL and size caches, then copies the other image's JSON in; an exception from the
     * copy is logged, not rethrown.
     */
    protected void setMemento(JEMomentPostDataImage oldState){
        _fullImageUrl = null;
        _fullImageSize = null;
        _smallImageTemp = null;
        try {
            copyFrom(oldState.toJObject());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public String getSmallImage() {
        if(_smallImageTemp==null)
            _smallImageTemp = optString("ti_url");
        return _smallImageTemp;
    }

    public JEMomentPostDataImage setSmallImage(String smallImagePath) {
        _smallImageTemp = smallImagePath;
        put("ti_url", _smallImageTemp);
        return this;
    }
}
