/*
 * Reads an account-lookup response: email, marker, id, an identifier-type bit mask, a server time
 * and an optional "err" object, and turns known error codes into a toast or dialog. Field getters
 * parse lazily and cache what they read in the nullable fields, so each key is read from the JSON
 * once. The identifier type drives hasAccount and the bit checks behind isValidLoginAndHash.
 */
package com.daltador.alive.rest.response;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ResponseHasAccount extends com.daltador.alive.common.rest.response.ResponseJson {
    private static final int ErrorDefault = 1;
    private static final int ErrorInvalidEmail = 2;
    private static final int ErrorInvalidPassword = 3;
    private static final int ErrorActionDisabled = 4;
    private static final int ErrorAccountDisabled = 5;

    public static final int ErrorNotFound = 6;
    public static final int ErrorReferralNotExist = 7;
    private String _email;
    private String _marker;
    private String _id;
    private Integer _userIdentifierType;
    private ErrorResponse _error;

    private JSONObject _jsonObject;

    /**
     * A parse failure is only logged, leaving _jsonObject null; the getters below, except getError,
     * dereference it without a check, so isSuccessful should be tested first.
     */
    public ResponseHasAccount(int statusCode, Map<String, List<String>> headers, byte[] body) {
        super(statusCode, headers, body);
        try {
            _jsonObject = getJsonObject();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public boolean isSuccessful() {
        // Requires both the base success check and a parsed body.
        return super.isSuccessful() && _jsonObject != null;
    }

    public String getEmail(){
        // optString yields an empty string for a missing key, so the cache becomes non-null after
        // the first call and the JSON is not read again; marker and id work the same way.
        if (_email == null)
            _email = _jsonObject.optString("email");
        return _email;
    }

    public String getMarker(){
        if (_marker == null)
            _marker = _jsonObject.optString("marker");
        return _marker;
    }

    public String getHashId(){
        if (_id == null)
            _id = _jsonObject.optString("id");
        return _id;
    }

    public ErrorResponse getError() {
        if (_error == null) {
            // Unlike the other getters this one tolerates an unparsed body, caching
            // ErrorResponse.EMPTY in that case.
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

    public int getUserIdentifierType() {
        if (_userIdentifierType == null)
            _userIdentifierType = _jsonObject.optInt("userIdentifierType", 0);
        return _userIdentifierType;
    }

    /**
     * Returns 0 both when "utcTime" is missing or empty and when parsing it throws; the exception
     * is only logged.
     */
    public long getTime() {
        try {
            String utcTime = _jsonObject.optString("utcTime");
            if (StringHelper.isEmpty(utcTime))
                return 0;

            return TimeConverter.getParsedTime(utcTime);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return 0;
    }

    /**
     * Bit 2 appears in all three masks, so this is false unless it is set. For example, type 7
     * passes the 3 and 6 masks, type 10 passes only the 10 mask, and type 1 fails all three.
     */
    public boolean isValidLoginAndHash() {
        return isValidEmailAndHash() || isValidUserIdAndHash() || isValidNickAndHash();
    }

    private boolean isValidEmailAndHash() {
        return (getUserIdentifierType() & 3) == 3;
    }

    private boolean isValidUserIdAndHash() {
        return (getUserIdentifierType() & 6) == 6;
    }

    private boolean isValidNickAndHash() {
        return (getUserIdentifierType() & 10) == 10;
    }

    private boolean isValidPhone() {
        return (getUserIdentifierType() & 16) == 16;
    }

    public boolean hasAccount() {
        // Any positive type counts; the default of 0 for a missing key means no account.
        return getUserIdentifierType() > 0;
    }

    /**
     * Returns true only when something was shown to the user, so the caller can fall back to its
     * own handling on false. ErrorNotFound, ErrorReferralNotExist, a zero code and any unlisted
     * code reach default and return false.
     */
    public boolean showError(Activity activity) {
        switch (getError().getCode()) {
            case ErrorDefault:

                // Default errors show the server message as a short toast; an empty message shows
                // nothing.
                String message = getError().getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ContextHelper.makeToast(activity, message, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;

            // Action-disabled and account-disabled share the same dialog text.
            case ErrorActionDisabled: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.already_have_bans), ContextHelper.getString(R.string.ok));
                return true;
            }
            case ErrorAccountDisabled: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.already_have_bans), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorInvalidEmail: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.incorrect_email), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorInvalidPassword: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.email_or_password_incorrect), ContextHelper.getString(R.string.ok));
                return true;
            }

            default:
                return false;
        }
    }
}
