/*
 * Builds failed replies, each an empty JSON object holding only a status code taken from
 * RewardStatus and reported as not OK.
 */
package com.daltador.alive.servers.rewards.response;

import org.json.JSONObject;

public class RewardResponseFailed extends RewardResponse {

    private RewardResponseFailed(int statusCode) {
        super(new JSONObject());
        setStatusCode(statusCode);
    }

    public static RewardResponse errorConnection() {
        return new RewardResponseFailed(RewardStatus.NETWORK_ERROR);
    }

    public static RewardResponse errorSignature() {
        return new RewardResponseFailed(RewardStatus.INVALID_SIGNATURE);
    }

    public static RewardResponse errorBadResponse() {
        return new RewardResponseFailed(RewardStatus.BAD_RESPONSE);
    }

    @Override
    public boolean isOK() {
        // Forced to false whatever status code is stored.
        return false;
    }
}
