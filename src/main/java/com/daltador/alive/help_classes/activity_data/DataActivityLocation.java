/*
 * Carries location state: address text, a filter, a picked location, a position, the device's
 * current location and two flags. It converts this state to and from a JSON string. toJSON always
 * writes the flags but writes every other field only when it is set. fromJSON reads each key back
 * only when it is present, so absent fields stay null or false.
 */
package com.daltador.alive.help_classes.activity_data;

import android.location.Location;
import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.moment.jemodels.JEMomentGeoData;
import com.daltador.moment.jemodels.JEMomentLocation;

import org.json.JSONObject;

public class DataActivityLocation {

    private String _address;
    private String _filter;
    private JEMomentLocation _geoLocation;
    private JEMomentGeoData _geoPosition;
    private JEMomentGeoData _currentLocation;
    private boolean _isAskPermissions;
    private boolean _isShowNearToMe;

    private static final String
        Address = "address",
        Filter = "filter",
        GeoLocation = "location",
        GeoPosition = "position",
        CurrLocation = "currLocation",
        AskPermissions = "askPerm",
        ShowNearToMe = "showNtm";

    public DataActivityLocation(){

    }

    public String getAddress() {
        return _address;
    }

    public void setAddress(String data) {
        _address = data;
    }

    public String getFilter(){ return _filter; }

    public void setFilter(String filter) { _filter = filter; }

    public JEMomentLocation getGeoLocation() { return _geoLocation;}

    public void setGeoLocation(JEMomentLocation geo) {_geoLocation = geo;}

    public JEMomentGeoData getGeoPosition() { return _geoPosition;}

    public void setGeoPosition(JEMomentGeoData location) { _geoPosition = location; }

    /**
     * Builds a fresh JEMomentGeoData from the address and coordinates, stores it as the position
     * and returns that same object, so changes to the returned object change the stored position.
     */
    public JEMomentGeoData setGeoPosition(String address, double longitude, double latitude){
        JEMomentGeoData position = new JEMomentGeoData();
        position.setLongitude(longitude);
        position.setLatitude(latitude);
        position.setAddress(address);

        _geoPosition = position;

        return _geoPosition;
    }

    public JEMomentGeoData getCurrentLocation() { return _currentLocation;}

    /**
     * A null Location clears the current location; otherwise only longitude and latitude are
     * copied, with no address, and the new object is returned.
     */
    public JEMomentGeoData setCurrentLocation(Location location) {
        if (location == null)
            _currentLocation = null;
        else {
            _currentLocation = new JEMomentGeoData();
            _currentLocation.setLongitude(location.getLongitude());
            _currentLocation.setLatitude(location.getLatitude());
        }
        return _currentLocation;
    }

    public boolean isAskPermissions(){
        return _isAskPermissions;
    }

    public void setAskPermissions(boolean data){
        _isAskPermissions = data;
    }

    public boolean isShowNearToMe(){
        return _isShowNearToMe;
    }

    public void setShowNearToMe(boolean data){
        _isShowNearToMe = data;
    }

    public static String toJSON(DataActivityLocation data){

        JSONObject jObject = new JSONObject();
        try {
            jObject.put(AskPermissions, data.isAskPermissions());
            jObject.put(ShowNearToMe, data.isShowNearToMe());

            if (data.getAddress() != null)
                jObject.put(Address, data.getAddress());

            // Each geo object is written in its toJObject form under its own key, position,
            // location or currLocation, and fromJSON reads each key back into the same field.
            if (data.getGeoPosition() != null)
                jObject.put(GeoPosition, data.getGeoPosition().toJObject());

            if (data.getGeoLocation() != null)
                jObject.put(GeoLocation, data.getGeoLocation().toJObject());

            if (data.getCurrentLocation() != null)
                jObject.put(CurrLocation, data.getCurrentLocation().toJObject());

            // TextUtils.isEmpty treats null and "" alike, so an empty filter is never written and
            // reads back as null.
            if (!TextUtils.isEmpty(data.getFilter())) {
                jObject.put(Filter, data.getFilter());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return jObject.toString();
    }

    public static DataActivityLocation fromJSON(String data){
        DataActivityLocation result = new DataActivityLocation();

        try {
            JSONObject jObject = new JSONObject(data);
            // optBoolean returns false for an absent or non-boolean value, so a string without the
            // flags loads with both flags off.
            result._isAskPermissions = jObject.optBoolean(AskPermissions);
            result._isShowNearToMe = jObject.optBoolean(ShowNearToMe);
            if (jObject.has(Address)) {
                result._address = jObject.optString(Address);
            }
            if (jObject.has(GeoPosition)) {
                // Nested objects go to the model constructors; an exception from any step is
                // logged and every field after it stays unset.
                result._geoPosition = new JEMomentGeoData(jObject.optJSONObject(GeoPosition));
            }
            if (jObject.has(GeoLocation)) {
                result._geoLocation = new JEMomentLocation(jObject.optJSONObject(GeoLocation));
            }
            if (jObject.has(Filter)) {
                result._filter = jObject.optString(Filter);
            }
            if (jObject.has(CurrLocation))
                result._currentLocation = new JEMomentGeoData(jObject.optJSONObject(CurrLocation));

        } catch (Exception e) {
            LogWriter.e(e);
        }

        return result;
    }
}
