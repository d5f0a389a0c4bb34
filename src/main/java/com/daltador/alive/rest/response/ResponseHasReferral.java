/*
 * Reads a referral-check response whose only field of interest is an optional "err" object.
 * Success means the body parsed and the error code read through getError is 0. showError reacts
 * only to the referral-not-found code.
 */
package com.daltador.alive.rest.response;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.response.ErrorResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ResponseHasReferral extends com.daltador.alive.common.rest.response.ResponseJson {
    public static final int ErrorReferralNotFound = 7;
    private ErrorResponse _error;

    private JSONObject _jsonObject;

    public ResponseHasReferral(int statusCode, Map<String, List<String>> headers, byte[] body) {
        super(statusCode, headers, body);
        try {
            _jsonObject = getJsonObject();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public boolean isSuccessful() {
        // Not successful if the body failed to parse.
        return _jsonObject != null && getError().getCode() == 0;
    }

    /**
     * The error is read once and cached; with no parsed body or no "err" key, ErrorResponse.EMPTY
     * is cached.
     */
    public ErrorResponse getError() {
        if (_error == null) {
            JSONObject jError = _jsonObject != null ? _jsonObject.optJSONObject("err") : null;
            if (jError != null) {
                _error = new ErrorResponse(jError);
            }
            else {
                _error = ErrorResponse.EMPTY;
            }
        }
        return _error;
    }

    /**
     * For the not-found code a non-empty server message is toasted and true returned; an empty
     * message falls through into default and returns false, as does every other code.
     */
    public boolean showError(Activity activity) {
        switch (getError().getCode()) {
            case ErrorReferralNotFound:

                String message = getError().getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ContextHelper.makeToast(activity, message, Toast.LENGTH_SHORT).show();
                    return true;
                }

            default:
                return false;
        }
    }

}
