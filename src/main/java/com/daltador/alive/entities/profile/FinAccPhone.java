/*
 * Reads a phone number and country code from a JSON entry, caching each string after the first
 * non-empty read.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class FinAccPhone extends JsonEntry implements IFinAccPhone {

    private static final String NUMBER = "number";
    private static final String CODE = "code";
    private String _number = "";
    private String _countryCode = "";

    FinAccPhone() { }

    public FinAccPhone(JSONObject json) {
        super(json);
    }

    @Override
    public String getPhoneNumber() {
        // The cache is refilled only while it is empty, so a missing number is looked up again on
        // every call.
        if (TextUtils.isEmpty(_number))
            _number = optString(NUMBER);
        return _number;
    }

    @Override
    public String getCountryCode() {
        if (TextUtils.isEmpty(_countryCode))
            _countryCode = optString(CODE);
        return _countryCode;
    }

    /**
     * Depends only on the number; a code without a number still counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(getPhoneNumber());
    }
}
