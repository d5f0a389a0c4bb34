/*
 * Typed reply for the financial account call; each constructor only forwards to the JSON response
 * base, built from a body, a body with headers, or an error text.
 */
package com.daltador.alive.servers.api_financial_account.requests;

import com.daltador.alive.rest.response.ResponseJson;

import java.util.List;
import java.util.Map;

public class ResponseFinAccount extends ResponseJson {
    public ResponseFinAccount(int code, byte[] body) {
        super(code, body);
    }

    /**
     * Package-private, reached from RequestFinAccount.createResponse in this package.
     */
    ResponseFinAccount(int code, Map<String, List<String>> headers, byte[] body) {
        super(code, headers, body);
    }

    public ResponseFinAccount(int code, String error) {
        super(code, error);
    }
}
