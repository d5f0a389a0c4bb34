/*
 * Interprets an email verification reply. create parses the JSON object, getError wraps its
 * optional "err" object, and showError turns known error codes into a toast or a dialog. _members
 * is assigned only in create, so instances must be built there before getError or showError run.
 * The ErrorResponse is cached after the first call.
 */
package com.daltador.alive.rest.response;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseVerifyEmail
        extends com.daltador.alive.common.rest.response.ResponseJson {
    /**
     * Error codes compared against err's code in showError; ErrorNotFound alone is public.
     */
    private static final int ErrorDefault = 1;
    private static final int ErrorInvalidEmail = 2;
    private static final int ErrorInvalidPassword = 3;
    private static final int ErrorActionDisabled = 4;
    private static final int ErrorAccountDisabled = 5;
    public static final int ErrorNotFound = 6;

    private JSONObject _members;
    private ErrorResponse _error;

    protected ResponseVerifyEmail(final int statusCode, final Map<String, List<String>> headers,
                                  final byte[] body) {
        super(statusCode, headers, body);
    }

    public static ResponseVerifyEmail create(final int statusCode, final Map<String, List<String>> headers,
                                             final byte[] body)
            throws UnsupportedEncodingException, JSONException {
        ResponseVerifyEmail response = new ResponseVerifyEmail(statusCode, headers, body);
        response._members = getJsonObject(body);
        return response;
    }

    public ErrorResponse getError() {
        if (_error == null) {
            // optJSONObject returns null when "err" is missing or not an object, and then the
            // shared EMPTY is cached.
            JSONObject errorJson = _members.optJSONObject("err");
            if (errorJson != null) {
                _error = new ErrorResponse(errorJson);
            } else {
                _error = ErrorResponse.EMPTY;
            }
        }

        return _error;
    }

    /**
     * Returns true only when something was shown to the user. False means the code was not
     * recognised, or a code 1 error came without a message.
     */
    public boolean showError(Activity activity) {
        switch (getError().getCode()) {
            case ErrorDefault:
                // Code 1 shows the server's own message as a short toast. An empty or null message
                // breaks out of the switch and reaches the false return.
                String msg = getError().getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    ContextHelper.makeToast(activity, msg, Toast.LENGTH_SHORT).show();
                    return true;
                }
                break;
            case ErrorInvalidEmail:
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.incorrect_email),
                        ContextHelper.getString(R.string.ok));
                return true;
            case ErrorInvalidPassword:
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.email_or_password_incorrect),
                        ContextHelper.getString(R.string.ok));
                return true;
            // Codes 4 and 5 show the same dialog text.
            case ErrorActionDisabled:
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.already_have_bans),
                        ContextHelper.getString(R.string.ok));
                return true;
            case ErrorAccountDisabled:
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.already_have_bans),
                        ContextHelper.getString(R.string.ok));
                return true;
            case ErrorNotFound:
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.profile_not_valid),
                        ContextHelper.getString(R.string.ok));
                return true;
        }

        return false;
    }
}
