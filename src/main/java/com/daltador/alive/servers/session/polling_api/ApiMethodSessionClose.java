/*
 * Sends a session-end request for the client's current token, optionally asking for logout too.
 * Errors are logged and never thrown, and the logout flag is cleared after each attempt.
 */
package com.daltador.alive.servers.session.polling_api;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.request.RequestSessionEnd;

import java.util.concurrent.atomic.AtomicBoolean;

class ApiMethodSessionClose extends SessionApiMethod<SessionApiPollingClient, Void, Void> {

    /**
     * Set before execute runs and cleared in the finally block, so a logout request applies to one
     * close only.
     */
    private AtomicBoolean _withLogout = new AtomicBoolean(false);

    ApiMethodSessionClose(SessionApiPollingClient apiClient) {
        super("close", apiClient);
    }

    public void setWithLogout(boolean value) {
        _withLogout.set(value);
    }

    @Override
    protected Void execute(Void args) {
        try {
            String token = getApiClient().getToken();
            // With an empty token no request is sent, but finally still resets the logout flag.
            if (StringHelper.isEmpty(token)) {
                return null;
            }

            RequestSessionEnd request = new RequestSessionEnd(getEnvironment().getRequestContext(), _withLogout.get());
            request.setSessionToken(token);
            request.execute();
        } catch (Exception ex) {
            LogWriter.e(ex);
        } finally {
            _withLogout.set(false);
        }
        return null;
    }
}
