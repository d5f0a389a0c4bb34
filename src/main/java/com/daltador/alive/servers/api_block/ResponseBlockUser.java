/*
 * JSON response type for block requests; each constructor passes its arguments straight to
 * ResponseJson.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.rest.response.ResponseJson;

import java.util.List;
import java.util.Map;

class ResponseBlockUser extends ResponseJson {
    public ResponseBlockUser(int code, byte[] data) {
        super(code, data);
    }

    /**
     * This is the constructor RequestBlockUser.createResponse uses.
     */
    ResponseBlockUser(int code, Map<String, List<String>> headers, byte[] data) {
        super(code, headers, data);
    }

    public ResponseBlockUser(int code, String body) {
        super(code, body);
    }
}
