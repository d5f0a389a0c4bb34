/*
 * Sends a close-stream request to the chat server with the client's current token. An empty token
 * makes the call a no-op, any exception is only logged, and execute always returns null.
 */
package com.daltador.chat.polling_api;

import android.text.TextUtils;

import com.daltador.chat.api_client.LogWriter;

/**
 * метод закрытия подключения к чат серверу
 */
 class ApiMethodChatClose extends ChatApiMethod<ChatApiPollingClient, Void, Void> {

    ApiMethodChatClose(ChatApiPollingClient api) {
        // "close" is the method name handed to the ChatApiMethod base.
        super("close", api);
    }

    @Override
    protected Void execute(Void args) {
        try {

            final String token = getApiClient().getToken();

            // TextUtils.isEmpty treats both null and "" as empty, so either one skips the server
            // request.
            if (TextUtils.isEmpty(token)) {
                return null;
            }

            getEnvironment().requests().chatCloseStream(token);

        } catch (Exception ex) {
            // A failure is logged and swallowed, so callers never see an error from closing.
            LogWriter.e(ex);
        }

        return null;
    }
}
