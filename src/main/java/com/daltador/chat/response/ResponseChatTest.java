/*
 * Plain response that keeps only the status code and raw body, with no JSON parsing; outside
 * subclasses, create is the way to build one.
 */
package com.daltador.chat.response;

import com.daltador.alive.common.rest.response.Response;

public class ResponseChatTest extends Response {
    protected ResponseChatTest(int statusCode, byte[] content) {
        super(statusCode, content);
    }

    public static ResponseChatTest create(int statusCode, byte[] content) {
        return new ResponseChatTest(statusCode, content);
    }
}
