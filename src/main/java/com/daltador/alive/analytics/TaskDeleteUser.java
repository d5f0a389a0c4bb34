/*
 * Runs a user-deletion request on AsyncTask's background thread; subclasses handle the response.
 * Only the first argument is executed, and any exception is logged and yields a null result.
 */
package com.daltador.alive.analytics;

import android.os.AsyncTask;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestUserDelete;
import com.daltador.alive.rest.response.ResponseUserDelete;

public abstract class TaskDeleteUser extends AsyncTask<RequestUserDelete, Integer, ResponseUserDelete> {

    @Override
    protected ResponseUserDelete doInBackground(RequestUserDelete... args) {
        try {
            RequestUserDelete request = args[0];
            return request.execute();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

}
