/*
 * Holds one address component as JSON, with its long name, short name and type list under short
 * keys. It is built either from JSON, empty, or from an IMGoogleAddressComponent, whose three
 * values are copied in through the setters. Getters read each value from the JSON once and cache
 * it; setters update both the cache and the JSON, so reads after a set return the new value.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.main.interfaces.IMGoogleAddressComponent;

import java.util.List;

import org.json.JSONObject;

public class JEGeoLocationAddress extends JsonEntry {

    private static final String KEY_LONG_NAME = "name";
    private static final String KEY_SHORT_NAME = "sname";
    private static final String KEY_TYPES_OF_ADDRESS = "tps";

    private String _shortName;
    private String _longName;
    private List<String> _types;

    JEGeoLocationAddress() {
    }

    JEGeoLocationAddress(JSONObject beans) {
        super(beans);
    }

    /**
     * Goes through the setters so the three values land in the JSON as well as in the cached
     * fields.
     */
    public JEGeoLocationAddress(IMGoogleAddressComponent addressComponent) {
        setLongName(addressComponent.getLongName());
        setShortName(addressComponent.getShortName());
        setTypes(addressComponent.getTypes());
    }


    public String getShortName() {
        if (_shortName == null)
            _shortName = optString(KEY_SHORT_NAME);
        return _shortName;
    }

    public void setShortName(String value) {
        _shortName = value;
        put(KEY_SHORT_NAME, value);
    }

    public String getLongName() {
        if (_longName == null)
            _longName = optString(KEY_LONG_NAME);
        return _longName;
    }

    public void setLongName(String value) {
        _longName = value;
        put(KEY_LONG_NAME, value);
    }

    /**
     * The cached list is built from the stored JSON array on the first call; once it is cached,
     * later edits to the JSON itself are not seen.
     */
    public List<String> getTypes() {
        if (_types == null)
            _types = JsonHelper.getListString(optJArray(KEY_TYPES_OF_ADDRESS));
        return _types;
    }

    public void setTypes(List<String> value) {
        _types = value;
        // The JSON gets an array built by JsonHelper, while the cached field keeps the caller's
        // list.
        put(KEY_TYPES_OF_ADDRESS, JsonHelper.toArray((value)));
    }
}
