/*
 * Runs an attach-nickname request through the app's web client on a background thread and returns
 * only the response's args. A null response or any logged exception yields null, and nothing is
 * written to the local profile here.
 */
package com.daltador.alive.entities.profile;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestAttachNickname;
import com.daltador.alive.rest.response.ResponseAttachNickname;

class TaskAttachNickname extends AsyncTask<RequestAttachNickname, Void, ResponseAttachNickname.Args> {

    @Override
    protected ResponseAttachNickname.Args doInBackground(RequestAttachNickname... request) {

        try {
            ResponseAttachNickname response = ContextHelper
                    .getApplication()
                    .getAppServices()
                    .getAppWebClient()
                    .executeRequest(request[0]);
            if(response != null)
                return response.getArgs();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return null;
    }

}
