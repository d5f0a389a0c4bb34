/*
 * Sends an attach-phone request on a background thread through the app's web client. A successful
 * response is returned and may also update the local profile. A null or unsuccessful response, or
 * any logged exception, gives null.
 */
package com.daltador.alive.entities.profile;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.attach_phone.AttachPhoneInstructions;
import com.daltador.alive.rest.request.RequestAttachPhone;
import com.daltador.alive.rest.response.ResponseAttachPhone;

class TaskAttachPhone extends AsyncTask<RequestAttachPhone, Integer, ResponseAttachPhone> {

    private final IHPAccountEnvironment _environment;

    TaskAttachPhone(final IHPAccountEnvironment environment) {
        super();
        _environment = environment;
    }

    @Override
    protected ResponseAttachPhone doInBackground(RequestAttachPhone... request) {
        try {
            ResponseAttachPhone response = ContextHelper.getApplication()
                    .getAppServices()
                    .getAppWebClient()
                    .executeRequest(request[0]);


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
     * The local profile is updated only when the phone info's error object is not the EMPTY marker
     * and its code is 0. The user ID and profile must also be present, with the ID equal to the
     * environment's account.
     */
    private void checkUpdateUser(ResponseAttachPhone response) {
        if (response == null)
            return;
        AttachPhoneInstructions phoneInfo = response.getPhoneInfo().getError();
        // Here a present error object with code 0 is the success condition. The EMPTY marker or
        // any non-zero code skips the update.
        if (phoneInfo.equals(AttachPhoneInstructions.EMPTY) || phoneInfo.getCode() != 0)
            return;

        String accountID = response.getPhoneInfo().getUserID();
        IPrivateProfile profile = response.getPhoneInfo().getUserProfile();

        if (accountID == null || profile == null || !_environment.getAccountID().equals(accountID))
            return;

        EditorProfile editor = HPAccountManager.edit(profile);
        HPAccountManager.applyLocal(editor);
    }
}
