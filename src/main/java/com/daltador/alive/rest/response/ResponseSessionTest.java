/*
 * Wraps a session test reply as a plain Response built from a status code and body only, with no
 * headers and no parsing.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.Response;

public class ResponseSessionTest
        extends Response {
    protected ResponseSessionTest(final int statusCode, final byte[] body) {
        super(statusCode, body);
    }

    public static ResponseSessionTest create(final int statusCode, final byte[] body) {
        return new ResponseSessionTest(statusCode, body);
    }
}
