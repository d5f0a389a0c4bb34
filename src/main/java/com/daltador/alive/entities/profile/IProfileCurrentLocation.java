/*
 * Package-private mutable location with county, city, province and country. toJSONObject may throw
 * JSONException.
 */
package com.daltador.alive.entities.profile;

import org.json.JSONException;
import org.json.JSONObject;

interface IProfileCurrentLocation {

    String getCounty();
    String getCity();
    String getProvince();
    String getCountry();

    void setCounty(String val);
    void setCity(String val);
    void setProvince(String val);
    void setCountry(String val);

    JSONObject toJSONObject() throws JSONException;
}
