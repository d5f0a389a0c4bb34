/*
 * Adds an optional address string to a geo position. It is stored under "address" and removed from
 * the JSON when set to null.
 */
package com.daltador.moment.jemodels;

import com.daltador.moment.main.interfaces.IMGooglePlaceLocation;

import org.json.JSONObject;

public class JEMomentGeoData extends JEGeoPosition {

    private String _address;

    public JEMomentGeoData() {
    }

    public JEMomentGeoData(JSONObject beans) {
        super(beans);
    }

    public JEMomentGeoData(IMGooglePlaceLocation location) {
        super(location);
    }

    public void setAddress(String address) {
        if (address == null)
            remove("address");
        else
            put("address", address);
    }

    /**
     * Cached on the first read, after which the JSON is not consulted again.
     */
    public String getAddress() {
        if (_address == null)
            _address = optString("address");
        return _address;
    }
}
