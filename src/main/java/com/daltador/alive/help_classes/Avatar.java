/*
 * Value holder for an avatar image (URL, width, height, sort key) that round-trips through JSON
 * using the short keys "url", "w", "h" and "sort".
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Avatar {
    private int _width;
    private int _height;
    private String _url;
    private int _sortKey;

    public Avatar(){
        _url ="";
    }
    public Avatar(String url,int width,int height,int sortKey){
        _url=url;
        _width=width;
        _height=height;
        _sortKey=sortKey;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject= new JSONObject();
        jsonObject.put("url",_url);
        jsonObject.put("w",_width);
        jsonObject.put("h",_height);
        jsonObject.put("sort",_sortKey);
        return jsonObject;
    }

    public static Avatar fromJson(String jsonString) throws JSONException {
        JSONObject jsonObject= new JSONObject(jsonString);
        return fromJson(jsonObject);
    }

    /**
     * Uses opt* getters, so missing keys do not throw: the URL becomes an empty string and the
     * numbers become 0, which isEmpty then reports as empty.
     */
    public static Avatar fromJson(JSONObject jsonObject) {
        Avatar avatar= new Avatar();
        avatar._url=jsonObject.optString("url");
        avatar._width=jsonObject.optInt("w");
        avatar._height=jsonObject.optInt("h");
        avatar._sortKey=jsonObject.optInt("sort");

        return avatar;
    }

    public String getUrl() {
        return _url;
    }

    public int getWidth(){
        return _width;
    }

    public int getHeight(){
        return _height;
    }

    public int getSortKey(){
        return _sortKey;
    }

    /**
     * Emptiness depends only on the URL; an avatar with a blank URL but nonzero sizes still counts
     * as empty.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(_url);
    }

    /**
     * Builds a new instance field by field instead of calling super.clone, so the class does not
     * need to implement Cloneable.
     */
    @Override
    public Avatar clone(){
        Avatar avatar= new Avatar();
        avatar._height=_height;
        avatar._width=_width;
        avatar._url=_url;
        avatar._sortKey=_sortKey;
        return avatar;
    }
}
