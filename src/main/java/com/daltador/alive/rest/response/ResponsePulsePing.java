/*
 * Gives a ping response its own type. It only forwards status, headers and body to ResponseJson
 * and adds no parsing or accessors of its own.
 */
package com.daltador.alive.rest.response;

import java.util.List;
import java.util.Map;

public class ResponsePulsePing
        extends com.daltador.alive.common.rest.response.ResponseJson {
    protected ResponsePulsePing(final int statusCode, final Map<String, List<String>> headers,
                                final byte[] data) {
        super(statusCode, headers, data);
    }

    public static ResponsePulsePing createResponse(final int statusCode, final Map<String, List<String>> headers,
                                                   final byte[] data) {
        return new ResponsePulsePing(statusCode, headers, data);
    }
}
