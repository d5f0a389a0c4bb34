/*
 * Carries the server's attach-phone reply as an ErrorResponse. It adds a minute count read lazily
 * from the "mins" key and a last SMS digit that is set locally. Instances come from JSON or from
 * createInstructions, which builds replies on the client side, such as a fallback code.
 */
package com.daltador.alive.help_classes.attach_phone;

import com.daltador.alive.common.rest.response.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachPhoneInstructions extends ErrorResponse {
    /**
     * Sentinel with code 0 and an empty message; HPAttachPhone compares each successful server
     * reply against it with equals to detect an empty answer.
     */
    public static final AttachPhoneInstructions EMPTY = new AttachPhoneInstructions(0, "");

    private Integer _minutes;
    private String _lastSmsDigit;

    private AttachPhoneInstructions(Integer code, String message) {
        super(code, message);
    }

    public AttachPhoneInstructions(String strJson) throws JSONException {
        super(strJson);
    }

    public AttachPhoneInstructions(JSONObject json) {
        super(json);
    }

    public int getMinutes() {
        // Read from "mins" once through optInt and cached in _minutes, so later calls return the
        // cached value.
        if (_minutes == null) {
            _minutes = optInt("mins");
        }
        return _minutes;
    }

    public String getLastSmsDigit() {
        return _lastSmsDigit;
    }

    public void setLastSmsDigit(String lastSmsDigit) {
        _lastSmsDigit = lastSmsDigit;
    }

    public static AttachPhoneInstructions createInstructions(Integer code, String message) {
        return createInstructions(code, message, null);
    }

    public static AttachPhoneInstructions createInstructions(Integer code, String message, String lastSmsDigit) {
        AttachPhoneInstructions res = new AttachPhoneInstructions(code, message);
        res._code = code;
        res._message = message;
        res._lastSmsDigit = lastSmsDigit;
        return res;
    }
}
