/*
 * Reads a phone number and its country code from a backing JSON object through the inherited
 * JsonEntry accessors. Each getter caches what it read, and isEmpty is decided by the phone number
 * alone.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class PhoneContainer extends JsonEntry implements IProfilePhone {
    private static final String NUMBER = "number";
    private static final String CODE = "code";
    private String _number = "";
    private String _countryCode = "";
    /**
     * Package-private no-arg constructor, with no JSON given to the base class.
     */
    PhoneContainer(){

    }
    public PhoneContainer(JSONObject phone) {
        super(phone);
    }

    @Override
    public String getPhone() {
        // The empty string doubles as the "not yet read" marker, so an empty or missing value is
        // read again from the JSON on every call.
        if(TextUtils.isEmpty(_number)){
            _number = optString(NUMBER);
        }
        return _number;
    }

    @Override
    public String getCountryCode() {
        if(TextUtils.isEmpty(_countryCode)){
            _countryCode = optString(CODE);
        }
        return _countryCode;
    }

    @Override
    public boolean isEmpty() {
        // Only the number counts: a container with a country code but no number still reports
        // empty.
        return TextUtils.isEmpty(getPhone());
    }
}
