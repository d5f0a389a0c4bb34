/*
 * Error result built on empty JSON that holds only a status code; isOK is always false, whatever
 * status is set.
 */
package com.daltador.alive.servers.api_block;

import org.json.JSONObject;

public class UserBlockResponseFailed extends UserBlockResponse {

    UserBlockResponseFailed(int status) {
        super(new JSONObject());
        setStatusCode(status);
    }

    /**
     * Gives status NETWORK_ERROR (-1000), while errorBadResponse gives BAD_RESPONSE (-1002).
     */
    public static UserBlockResponse errorConnection() {
        return new com.daltador.alive.servers.api_block.UserBlockResponseFailed(UserBlockStatus.NETWORK_ERROR);
    }

    public static UserBlockResponse errorBadResponse() {
        return new com.daltador.alive.servers.api_block.UserBlockResponseFailed(UserBlockStatus.BAD_RESPONSE);
    }

    @Override
    public boolean isOK() {
        return false;
    }
}
