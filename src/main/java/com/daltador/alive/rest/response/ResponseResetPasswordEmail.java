/*
 * Interprets a reset-password-by-email response. It parses the JSON object, extracts an optional
 * "err" object as an ErrorResponse, and maps known error codes to dialogs. create assigns _members
 * after construction, so getError and showError depend on the instance coming from create. The
 * error is built once and cached, and showError reads it through getError.
 */
package com.daltador.alive.rest.response;

import android.app.Activity;

import com.daltador.alive.R;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResetPasswordEmail
        extends com.daltador.alive.common.rest.response.ResponseJson {
    /**
     * Error codes compared against err's code in showError; codes 1 and 5 lead to the same dialog.
     */
    private static final int ErrorTemporary = 1;
    private static final int ErrorEmailNotFound = 2;
    private static final int ErrorChoosePhone = 3;
    private static final int ErrorEmailNotVerified = 4;
    private static final int ErrorDisabled = 5;
    private JSONObject _members;
    private ErrorResponse _error;

    protected ResponseResetPasswordEmail(final int statusCode, final Map<String, List<String>> headers,
                                         final byte[] data) {
        super(statusCode, headers, data);
    }

    public static ResponseResetPasswordEmail create(final int statusCode, final Map<String, List<String>> headers,
                                                    final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        ResponseResetPasswordEmail response = new ResponseResetPasswordEmail(statusCode, headers, data);
        response._members = getJsonObject(data);
        return response;
    }

    public ErrorResponse getError() {
        if (_error == null) {
            // optJSONObject gives null when "err" is absent or is not an object; in that case the
            // shared ErrorResponse.EMPTY is cached instead.
            JSONObject errObj = _members.optJSONObject("err");
            if (errObj != null) {
                _error = new ErrorResponse(errObj);
            } else {
                _error = ErrorResponse.EMPTY;
            }
        }
        return _error;
    }

    /**
     * For a recognised error code, shows a single OK dialog with no title and returns true. For
     * any other code it shows nothing and returns false, leaving handling to the caller.
     */
    public boolean showError(Activity activity) {
        switch (getError().getCode()) {
            case ErrorChoosePhone:
                Dialogs.showDialog(activity, null,
                        ContextHelper.getString(R.string.your_email_is_not_verified_use_reset_by_phone_instead),
                        ContextHelper.getString(R.string.ok));
                return true;
            case ErrorEmailNotFound:
                Dialogs.showDialog(activity, null,
                        ContextHelper.getString(R.string.the_email_you_entered_doesnt_match_anu_account),
                        ContextHelper.getString(R.string.ok));
                return true;
            case ErrorEmailNotVerified:
                Dialogs.showDialog(activity, null,
                        ContextHelper.getString(R.string.your_email_is_not_verified_ask_support),
                        ContextHelper.getString(R.string.ok));
                return true;
            // Codes 5 and 1 share this one dialog through the fall-through.
            case ErrorDisabled:
            case ErrorTemporary:
                Dialogs.showDialog(activity, null,
                        ContextHelper.getString(R.string.unable_to_complete_request_now),
                        ContextHelper.getString(R.string.ok));
                return true;
        }
        return false;
    }
}
