/*
 * Wraps an HTTP status code, headers and raw body bytes in a ResponseJson; the constructor is
 * private, so instances come only from the static create factory.
 */
package com.daltador.alive.servers.referral.response;

import com.daltador.alive.rest.response.ResponseJson;

import java.util.List;
import java.util.Map;

public class ResponseReferralUser extends ResponseJson {
    private ResponseReferralUser(int code, Map<String, List<String>> headers, byte[] data) {
        super(code, headers, data);
    }

    public static ResponseReferralUser create(int code, Map<String, List<String>> headers, byte[] data) {
        return new ResponseReferralUser(code, headers, data);
    }
}
