/*
 * Holds a four-part location (country, province, city, county) that can be filled from JSON,
 * changed through setters and written back out as JSON. Construction and toJSONObject use the same
 * four keys, so a parsed object turned back into JSON keeps its shape.
 */
package com.daltador.alive.entities.profile;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCurrentLocation implements IProfileCurrentLocation {

    private static final String COUNTY = "county";
    private String _country;
    private String _province;
    private String _city;
    private String _county;
    private static final String COUNTRY = "country";
    private static final String PROVINCE = "province";
    private static final String CITY = "city";

    ProfileCurrentLocation(){

    }

    public ProfileCurrentLocation(JSONObject jsonObject) {
        // With a null object all four fields stay null. With a non-null object, org.json's
        // optString gives an empty string for any missing key.
        if (jsonObject != null) {
            _country = jsonObject.optString(COUNTRY);
            _province = jsonObject.optString(PROVINCE);
            _city = jsonObject.optString(CITY);
            _county = jsonObject.optString(COUNTY);

        }
    }

    @Override
    public String getCountry() {
        return _country;
    }

    @Override
    public String getProvince() {
        return _province;
    }

    @Override
    public String getCity() {
        return _city;
    }

    @Override
    public String getCounty() {
        return _county;
    }

    @Override
    public void setCountry(String country) {
        _country = country;
    }

    @Override
    public void setProvince(String province) {
        _province = province;
    }

    @Override
    public void setCity(String city) {
        _city = city;
    }

    @Override
    public void setCounty(String county) {
        _county = county;
    }


    /**
     * Goes through the getters, so setter changes are included. org.json drops a key whose value
     * is null, so fields never set (for example after the no-arg constructor) are left out of the
     * result.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(COUNTRY, getCountry());
        jsonObject.put(PROVINCE, getProvince());
        jsonObject.put(CITY, getCity());
        jsonObject.put(COUNTY, getCounty());
        return jsonObject;
    }
}
