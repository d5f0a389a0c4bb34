/*
 * Holds the reply to a reward-user request. It is built only through create, which
 * RequestRewardUser.createResponse calls with the status, headers and body.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.rest.response.ResponseJson;

import java.util.List;
import java.util.Map;

public class ResponseRewardUser extends ResponseJson {

    private ResponseRewardUser(int statusCode, Map<String, List<String>> headerFields, byte[] body) {
        super(statusCode, headerFields, body);
    }

    public static ResponseRewardUser create(int statusCode, Map<String, List<String>> headerFields, byte[] body) {
        return new ResponseRewardUser(statusCode, headerFields, body);
    }
}
