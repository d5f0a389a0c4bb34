/*
 * Value holder for a location and its description, serialized to JSON under the keys "location"
 * and "description", with field-wise copy and comparison.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Connection {
    private String _location;
    private String _description;

    public Connection(){
        _location ="";
        _description="";
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject= new JSONObject();
        jsonObject.put("location", _location);
        jsonObject.put("description", _description);
        return jsonObject;
    }

    public static Connection fromJson(String jsonString) throws JSONException {
        JSONObject jsonObject= new JSONObject(jsonString);
        return fromJson(jsonObject);
    }

    /**
     * Missing keys become empty strings through optString instead of throwing.
     */
    public static Connection fromJson(JSONObject jsonObject) {
        Connection connection= new Connection();
        connection._description=jsonObject.optString("description");
        connection._location=jsonObject.optString("location");
        return connection;
    }

    /**
     * Only the location decides emptiness; a description alone does not make the connection
     * non-empty.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(getLocation());
    }

    public String getLocation() {
        return _location;
    }

    public void setLocation(String location) {
        _location = location;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    /**
     * Compares both strings by value with equals, and a null argument yields false.
     */
    public boolean isEquals(Connection conn) {
        if ( conn == null )
            return false;

        if ( !conn.getLocation().equals(getLocation()) )
            return false;

        if ( !conn.getDescription().equals(getDescription()) )
            return false;

        return true;
    }

    /**
     * Copies the two string references; Strings are immutable, so the copy is independent.
     */
    @Override
    public Connection clone(){
        Connection connection= new Connection();
        connection._description=_description;
        connection._location=_location;
        return connection;
    }
}
