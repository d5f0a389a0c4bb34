/*
 * Builds the phone-info JSON object on top of JsonEntry. Each setter puts one key and returns this
 * for chaining. Both constructors stamp the protocol version "ver" as 1, including into a
 * JSONObject passed in. setReferred nests a hashId/type object under "referred" and returns
 * nothing.
 */
package com.daltador.alive.help_classes.attach_phone;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class PhoneInfoRequest extends JsonEntry {
    private static final String PHONE_NUMBER = "phone";
    private static final String LOCAL_TIME = "locTime";
    private static final String COUNTRY_CODE = "countryCode";
    private static final String ISO_CODE = "code2";
    private static final String STEP = "step";
    private static final String MARKER = "marker";
    private static final String VERIFY_CODE = "verifyCode";
    private static final String VERIFY_TOKEN = "verifyToken";
    private static final String DESIRED_ERROR = "desiredError";
    private static final String LANGUAGE = "lng";
    private static final String VERSION_PROTOCOL = "ver";
    private static final String PASSWORD_HASH = "passwordHash";
    private static final String FIRST_NAME = "firstName";

    public PhoneInfoRequest(){
        this(new JSONObject());
    }
    public PhoneInfoRequest(JSONObject json) {
        super(json);
        put(VERSION_PROTOCOL, 1);
    }

    public PhoneInfoRequest setPhone(String phone) {
        put(PHONE_NUMBER, phone);
        return this;
    }

    public PhoneInfoRequest setLocalTime(String localTime) {
        put(LOCAL_TIME, localTime);
        return this;
    }

    public PhoneInfoRequest setCountryCode(int countryCode) {
        put(COUNTRY_CODE, countryCode);
        return this;
    }

    public PhoneInfoRequest setCode2(String code2) {
        put(ISO_CODE, code2);
        return this;
    }

    /**
     * Takes an int, so a caller holding an Integer must check it for null first, as HPLoginPhone
     * does.
     */
    public PhoneInfoRequest setStep(int step) {
        put(STEP, step);
        return this;
    }

    public PhoneInfoRequest setMarker(String marker) {
        put(MARKER, marker);
        return this;
    }

    public PhoneInfoRequest setVerifyCode(String verifyCode) {
        put(VERIFY_CODE, verifyCode);
        return this;
    }

    public PhoneInfoRequest setVerifyToken(String code) {
        put(VERIFY_TOKEN, code);
        return this;
    }

    public PhoneInfoRequest setDesiredError(int errorCode) {
        put(DESIRED_ERROR, errorCode);
        return this;
    }

    public PhoneInfoRequest setAppLanguage(String value) {
        put(LANGUAGE, value);
        return this;
    }

    public PhoneInfoRequest setPasswordHash(String value) {
        put(PASSWORD_HASH, value);
        return this;
    }

    public PhoneInfoRequest setFirstName(String value) {
        put(FIRST_NAME, value);
        return this;
    }
    private static final String REFERRED = "referred";

    /**
     * With org.json, a null hashId leaves that key out of the nested object. A JSONException while
     * building is logged and "referred" is not written, so the request goes out without referral
     * data.
     */
    public void setReferred(int type, String hashId) {
        JSONObject referred = new JSONObject();
        try {
            referred.put("hashId", hashId);
            referred.put("type", type);
            put(REFERRED, referred);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }
}
