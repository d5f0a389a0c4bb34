/*
 * Sends a status ping to a URL on AsyncTask's background thread, and subclasses receive the
 * response. Only the first Args is used. A request is built from its URL and status, and the
 * reason is attached as the message only when it is non-empty. Any exception is logged and yields
 * a null result.
 */
package com.daltador.alive.analytics;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestPulsePing;
import com.daltador.alive.rest.response.ResponsePulsePing;

public abstract class TaskPingPulse extends AsyncTask<TaskPingPulse.Args, Integer, ResponsePulsePing> {


    @Override
    protected ResponsePulsePing doInBackground(TaskPingPulse.Args... args) {
        try {
            TaskPingPulse.Args argument = args[0];
            RequestPulsePing request = new RequestPulsePing(argument.getUrl()).setStatus(argument.getStatus());
            // A null or empty reason leaves the request without a message.
            if (!TextUtils.isEmpty(argument.getReason()))
                request.setMessage(argument.getReason());
            return request.execute();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    /**
     * Immutable description of one ping, with every value fixed at construction.
     */
    public static class Args {
        private final boolean _status;
        private final String _url;
        private final String _reason;

        public Args(String url, boolean status, String reason) {
            _url = url;
            _status = status;
            _reason = reason;
        }

        public boolean getStatus() {
            return _status;
        }

        public String getUrl() {
            return _url;
        }

        public String getReason() {
            return _reason;
        }
    }
}
