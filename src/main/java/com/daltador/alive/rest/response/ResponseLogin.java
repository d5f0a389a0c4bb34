/*
 * Models a login or registration response: an auth token, revision, user id, admin mode, profile,
 * endpoints, external-profile and phone info, plus an "err" object mapped to user-facing dialogs.
 * The create factory parses the body; the error-body constructor uses an empty object so every
 * getter returns its default. Error handling flows through getError, which callers can pre-empt
 * with applyError, and showError, which picks a message per code. The registered flag is not read
 * from the JSON; it is only set through setRegistered.
 */
package com.daltador.alive.rest.response;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileFactory;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.attach_phone.PhoneInfoResponse;
import com.daltador.alive.help_classes.config.Endpoint;
import com.daltador.alive.help_classes.login.InfoExtProfile;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseLogin extends com.daltador.alive.common.rest.response.ResponseJson {

    /**
     * Codes as returned by getError and dispatched in showError; ErrorEmailFormat and
     * ErrorProfileNotFound have no case there, so showError returns false for them.
     */
    private static final int ErrorDisabled = 1;
    public static final int ErrorWrongPassword = 2;
    public static final int ErrorEmailFormat = 3;
    private static final int ErrorDuplicateEmail = 4;
    private static final int ErrorExternalEmail = 5;
    private static final int ErrorProfileNotValid = 6;
    private static final int ErrorAlreadyRegistered = 7;
    public static final int ErrorInternal = 8;
    private static final int ErrorUpgradeRequired = 9;
    private static final int ErrorTemporaryError = 10;
    private static final int ErrorDuplicatedPhone = 11;
    private static final int ErrorTemporaryBan = 12;
    public static final int ErrorProfileNotFound = 13;
    private static final int ErrorBadName = 14;

    private JSONObject _members;
    private ErrorResponse _error;
    private InfoExtProfile _infoExtProfile;
    private PhoneInfoResponse _phoneInfo;
    private boolean _isRegistered;

    /**
     * Private so parsed instances come from create; any exception from getJsonObject propagates
     * out of construction.
     */
    private ResponseLogin(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, body);
        _members = getJsonObject(body);
    }

    public static ResponseLogin create(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseLogin(statusCode, headers, body);
    }

    /**
     * Used when there is no JSON body; the empty object makes getError return ErrorResponse.EMPTY
     * unless applyError has been called.
     */
    public ResponseLogin(int statusCode, String errorBody) {
        super(statusCode, errorBody);
        _members = new JSONObject();
    }

    public InfoExtProfile getInfoExtProfile() {
        // Only a found object is cached; when "externalProfile" is absent the lookup repeats on
        // each call and returns null. getPhoneInfo behaves the same for "phoneInfo".
        if (_infoExtProfile == null) {
            JSONObject jo = _members.optJSONObject("externalProfile");
            if (jo != null)
                _infoExtProfile = new InfoExtProfile(jo);
        }
        return _infoExtProfile;
    }

    public PhoneInfoResponse getPhoneInfo() {
        if (_phoneInfo == null) {
            JSONObject jo = _members.optJSONObject("phoneInfo");
            if (jo != null)
                _phoneInfo = new PhoneInfoResponse(jo);
        }
        return _phoneInfo;
    }

    /**
     * Because getError parses only while the cache is null, an error applied here replaces any
     * parsed one, and if applied before the first getError call the "err" key is never read.
     */
    public void applyError(ErrorResponse error) {
        _error = error;
    }

    public boolean isOK() {
        return !withError();
    }

    public ErrorResponse getError() {
        // Reads "err" once; without it ErrorResponse.EMPTY is cached and returned from then on.
        if (_error == null) {
            JSONObject jError = _members.optJSONObject("err");
            if (jError != null) {
                _error = new ErrorResponse(jError);
            }
            else {
                _error = ErrorResponse.EMPTY;
            }
        }
        return _error;
    }

    public String getAuthorizationToken() {
        // optString returns an empty string when "authorization" is missing; getRevision and
        // getAdminMode fall back to 0 likewise.
        return _members.optString("authorization");
    }

    public int getRevision() {
        return _members.optInt("revision");
    }

    public IPrivateProfile getUserProfile() {
        // Returns null only when the key is absent; a present but non-object value passes null to
        // the factory.
        if (_members.has("userProfile"))
            return ProfileFactory.createPrivate(_members.optJSONObject("userProfile"));
        else
            return null;
    }

    public Endpoint getEndpoints() {
        // Endpoint.newInstance receives null when "endpointData" is missing or not an object.
        return Endpoint.newInstance(_members.optJSONObject("endpointData"));
    }

    public int getAdminMode() {
        return _members.optInt("adminMode", 0);
    }

    public String getUserID() {
        // Returns an empty string when "userID" is absent.
        if (_members != null && _members.has("userID"))
            return _members.optString("userID");
        else
            return "";
    }

    public boolean isRegistered() {
        return _isRegistered;
    }

    public void setRegistered(boolean value) {
        _isRegistered = value;
    }

    /**
     * Returns true when a dialog or toast was shown and false otherwise, including codes with no
     * case such as 0.
     */
    public boolean showError(Activity activity, boolean isLoginUsingPhone) {
        switch (getError().getCode()) {
            case ErrorDisabled: {
                // The server message is shown as-is for a disabled account, even if empty.
                Dialogs.showDialog(activity, null, getError().getMessage(), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorWrongPassword: {
                // The same code gets phone wording or email wording depending on how the user
                // logged in.
                if (isLoginUsingPhone)
                    Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.phone_or_password_incorrect), ContextHelper.getString(R.string.ok));
                else
                    Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.email_or_password_incorrect), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorDuplicateEmail: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.email_is_attached_to_existing_account), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorExternalEmail: {
                // External-email and internal errors show a non-empty server message as a toast
                // and return false for an empty one.
                String message = getError().getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ContextHelper.makeToast(activity, message, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }

            case ErrorProfileNotValid: {
                Dialogs.showDialog(activity, ContextHelper.getString(R.string.incorrect_email), ContextHelper.getString(R.string.email_appear_belong_to_account), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorAlreadyRegistered: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.this_email_is_taken_by_another_account), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorInternal: {
                String message = getError().getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ContextHelper.makeToast(activity, message, Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }

            case ErrorUpgradeRequired: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.this_app_version_incompatible_with_your_account), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorTemporaryError: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.unable_to_complete_request_now), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorDuplicatedPhone: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.this_phone_is_taken_by_another_account), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorTemporaryBan: {
                Dialogs.showDialog(activity, null, ContextHelper.getString(R.string.your_profile_was_reviewed_by_admin), ContextHelper.getString(R.string.ok));
                return true;
            }

            case ErrorBadName: {
                String message = getError().getMessage();
                // Bad-name errors prefer the server message and fall back to a local string, so
                // this case always shows a dialog.
                if (TextUtils.isEmpty(message))
                    message = ContextHelper.getString(R.string.name_contains_banned_word);
                Dialogs.showDialog(activity, null, message, ContextHelper.getString(R.string.ok));
                return true;
            }

            default:
                return false;
        }
    }
}
