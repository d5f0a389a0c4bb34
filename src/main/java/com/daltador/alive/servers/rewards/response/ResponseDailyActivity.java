/*
 * Holds the reply to a daily activity request. The private constructor leaves create as the way to
 * build one, and RequestDailyActivity.createResponse calls it with the status code, headers and
 * raw body.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.rest.response.ResponseJson;

import java.util.List;
import java.util.Map;

public class ResponseDailyActivity extends ResponseJson {

    private ResponseDailyActivity(int statusCode, Map<String, List<String>> headerFields, byte[] body) {
        super(statusCode, headerFields, body);
    }

    public static ResponseDailyActivity create(int statusCode, Map<String, List<String>> headerFields, byte[] body) {
        return new ResponseDailyActivity(statusCode, headerFields, body);
    }
}
