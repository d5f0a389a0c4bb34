/*
 * Produces local failure replies for network, signature and bad-response errors. Each one is an
 * empty JSON object that carries only one negative status code.
 */
package com.daltador.alive.servers.api_financial_account.models;

import org.json.JSONObject;

public class FinAccResponseFailed extends FinAccResponse {

    private FinAccResponseFailed(int status) {
        super(new JSONObject());
        setStatusCode(status);
    }

    public static FinAccResponse errorConnection() {
        return new FinAccResponseFailed(FinAccountStatus.NETWORK_ERROR);
    }

    public static FinAccResponse errorSignature() {
        return new FinAccResponseFailed(FinAccountStatus.INVALID_SIGNATURE);
    }

    public static FinAccResponse errorBadResponse() {
        return new FinAccResponseFailed(FinAccountStatus.BAD_RESPONSE);
    }

    /**
     * Forced to false. These status codes are nonzero anyway, so the base comparison would also
     * fail.
     */
    @Override
    public boolean isOK() {
        return false;
    }
}
