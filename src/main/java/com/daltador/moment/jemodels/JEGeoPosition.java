/*
 * Stores a latitude/longitude pair in JSON under "lat" and "lon". It can be built from JSON,
 * empty, or from an IMGooglePlaceLocation. Getters parse each coordinate once into a boxed cache.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.main.interfaces.IMGooglePlaceLocation;

import org.json.JSONObject;

public class JEGeoPosition extends JsonEntry {

    private static final String KEY_LATITUDE = "lat";
    private static final String KEY_LONGITUDE = "lon";

    private Double _latitude;
    private Double _longitude;

    JEGeoPosition(JSONObject beans) {
        super(beans);
    }

    JEGeoPosition() {
    }

    /**
     * A null location leaves the position empty rather than failing.
     */
    JEGeoPosition(IMGooglePlaceLocation location) {
        if (location != null) {
            setLatitude(location.getLatitude());
            setLongitude(location.getLongitude());
        }
    }

    public void setLatitude(double value) {
        put(KEY_LATITUDE, value);
    }

    public void setLongitude(double value) {
        put(KEY_LONGITUDE, value);
    }

    /**
     * The boxed Double cache lets null mean "not read yet", so a stored 0.0 is still cached after
     * the first read.
     */
    public double getLatitude() {
        if (_latitude == null)
            _latitude = optDouble(KEY_LATITUDE);
        return _latitude;
    }

    public double getLongitude() {
        if (_longitude == null)
            _longitude = optDouble(KEY_LONGITUDE);
        return _longitude;
    }

}
