/*
 * Sends an attach-email request to the app's web client on a background thread. When the response
 * succeeds and names the account the environment reports, the returned profile is applied to local
 * account storage. A null or unsuccessful response or any exception yields a null result, and
 * exceptions are logged. Two separate helpers turn a service error code into a localized title and
 * message for display. doInBackground never calls them.
 */
package com.daltador.alive.entities.profile;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestAttachEmail;
import com.daltador.alive.rest.response.ResponseAttacheEmail;

public class TaskAttachEmail extends AsyncTask<RequestAttachEmail, Integer, ResponseAttacheEmail> {

    /**
     * Supplies the account ID that response user IDs must equal before any local profile update.
     */
    private final IHPAccountEnvironment _environment;

    public TaskAttachEmail(final IHPAccountEnvironment environment) {
        super();
        _environment = environment;
    }

    /**
     * Only request[0] is used. Calling with no arguments throws inside the try, so the call is
     * logged and returns null.
     */
    @Override
    protected ResponseAttacheEmail doInBackground(RequestAttachEmail... request) {

        try {
            ResponseAttacheEmail response = ContextHelper.getApplication()
                    .getAppServices()
                    .getAppWebClient()
                    .executeRequest(request[0]);

            // An unsuccessful response is turned into null, the same result as an exception, so
            // the caller gets no error details from this path.
            if (response != null && response.isSuccessful()) {
                checkUpdateUser(response);
                return response;
            } else {
                return null;
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            return null;
        }
    }

    /**
     * Applies the server's profile only after every guard passes: there must be no error, the user
     * ID and profile must both be present, and the ID must match the environment's account. Any
     * failed guard leaves local data unchanged.
     */
    private void checkUpdateUser(ResponseAttacheEmail response) {
        if (response == null || !response.getError().isEmpty())
            return;

        String accountID = response.getUserID();
        IPrivateProfile profile = response.getUserProfile();

        // For example, if the environment holds account "A" and the response carries "B", the
        // method returns early, so another account's profile never overwrites the local one.
        if (accountID == null || profile == null || !_environment.getAccountID().equals(accountID))
            return;

        // The editor is built from the returned profile first and then passed to applyLocal, which
        // stores the change locally.
        EditorProfile editor = HPAccountManager.edit(profile);
        HPAccountManager.applyLocal(editor);
    }

    /***
     * map service error to appropriate error title
     *
     * @param errorResponse ErrorResponse
     * @return Error title
     */
    protected String getErrorTitle(final ErrorResponse errorResponse) {
        // Null or empty errors and unlisted codes give null. Transient, timeout, bad-request and
        // custom errors share the generic failure title. Email conflicts, untrusted email and
        // wrong password share the email verification title.
        if (errorResponse == null || errorResponse.isEmpty())
            return null;

        switch (errorResponse.getCode()) {
            case ResponseAttacheEmail.CODE_TEMP_ERROR:
            case ResponseAttacheEmail.CODE_SERVICE_UNAVAILABLE:
            case ResponseAttacheEmail.CODE_MAX_ATTEMPTS_REACHED:
            case ResponseAttacheEmail.CODE_TIME_OUT:
            case ResponseAttacheEmail.CODE_BAD_REQUEST:
                return ContextHelper.getString(R.string.sorry_operation_failed);
            case ResponseAttacheEmail.CODE_CUSTOM_ERROR:
                return ContextHelper.getString(R.string.sorry_operation_failed);
            case ResponseAttacheEmail.CODE_EMAIL_ALREADY_USED:
            case ResponseAttacheEmail.CODE_EMAIL_ALREADY_PROVIDED:
            case ResponseAttacheEmail.CODE_EMAIL_NOT_TRUSTED:
            case ResponseAttacheEmail.CODE_WRONG_PASSWORD:
                return ContextHelper.getString(R.string.email_verification);
        }

        return null;
    }

    /***
     * map service error to appropriate message
     *
     * @param errorResponse ErrorResponse
     * @return Error Message
     */
    protected String getErrorMessage(final ErrorResponse errorResponse) {
        // Same null rules as getErrorTitle, but each code group gets its own message string.
        if (errorResponse == null || errorResponse.isEmpty())
            return null;

        switch (errorResponse.getCode()) {
            case ResponseAttacheEmail.CODE_TEMP_ERROR:
                return ContextHelper.getString(R.string.temporrary_error_message);
            case ResponseAttacheEmail.CODE_SERVICE_UNAVAILABLE:
            case ResponseAttacheEmail.CODE_MAX_ATTEMPTS_REACHED:
            case ResponseAttacheEmail.CODE_TIME_OUT:
                return ContextHelper.getString(R.string.service_unavailable_error_message);
            case ResponseAttacheEmail.CODE_BAD_REQUEST:
                return ContextHelper.getString(R.string.bad_request_error_message);
            // The server's own message wins when it is non-empty. Otherwise a fixed attach-email
            // fallback is shown.
            case ResponseAttacheEmail.CODE_CUSTOM_ERROR:
                String message = errorResponse.getMessage();
                if (!TextUtils.isEmpty(message))
                    return message;
                return ContextHelper.getString(R.string.something_went_wrong_attach_email);
            case ResponseAttacheEmail.CODE_EMAIL_ALREADY_USED:
            case ResponseAttacheEmail.CODE_EMAIL_ALREADY_PROVIDED:
                return ContextHelper.getString(R.string.this_email_is_taken_by_another_account);
            case ResponseAttacheEmail.CODE_EMAIL_NOT_TRUSTED:
                return ContextHelper.getString(R.string.this_email_not_trusted);
            case ResponseAttacheEmail.CODE_WRONG_PASSWORD:
                return ContextHelper.getString(R.string.incorrect_password);
        }

        return null;
    }

}
