/*
 * Carries an API failure as an integer code plus optional context: a device ID, a time value, the
 * endpoint configuration and, for maintenance, the matching rule. Both constructors are private,
 * so instances come only from the static factories. The negative CODE_ constants mark client-side
 * conditions, while error(int) accepts any code. The setters return the same instance, so context
 * can be chained onto a factory call.
 */
package com.daltador.alive.servers.api_client;

import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.servers.session.polling_api.EndpointConfig;

public class ApiException extends Exception {
    public static final int CODE_RESPONSE_NULL = -1;
    public static final int CODE_UNKNOWN = -2;
    public static final int CODE_APPLICATION_SLEEP = -3;
    public static final int CODE_EMPTY_TOKEN = -4;
    public static final int CODE_FORCE_RESTART = -5;
    public static final int CODE_POLL_RESTART = -6;
    public static final int CODE_MAINTENANCE = -7;
    /**
     * Holds one of the CODE_ constants or the value passed to error(int).
     */
    private int _code;
    private String _deviceID;
    private long _time;
    private EndpointConfig _endpointConfig;
    /**
     * Set only by the maintenance factory and null for every other code.
     */
    private IMaintenanceRule _maintenance;

    private ApiException(int code) {
        _code = code;
    }

    private ApiException(IMaintenanceRule rule) {
        this(CODE_MAINTENANCE);
        _maintenance = rule;
    }

    public IMaintenanceRule getMaintenanceRule() {
        return _maintenance;
    }

    public int getCode() {
        return _code;
    }

    public ApiException setDeviceID(String deviceID) {
        _deviceID = deviceID;
        return this;
    }

    public ApiException setTime(long time) {
        _time = time;
        return this;
    }

    public long getTime() {
        return _time;
    }

    public String getDeviceID() {
        // Never null: a device ID that was never set reads as an empty string.
        return _deviceID == null ? "" : _deviceID;
    }

    public EndpointConfig getEndpointConfig() {
        return _endpointConfig;
    }

    public ApiException setEndpointConfig(EndpointConfig endpointConfig) {
        _endpointConfig = endpointConfig;
        return this;
    }

    public static ApiException nullResponse() {
        return new ApiException(CODE_RESPONSE_NULL);
    }

    public static ApiException unknown() {
        return new ApiException(CODE_UNKNOWN);
    }

    /**
     * The code is stored unchanged, so error(-3) cannot be told apart from applicationSleep().
     */
    public static ApiException error(int code) {
        return new ApiException(code);
    }

    public static ApiException applicationSleep() {
        return new ApiException(CODE_APPLICATION_SLEEP);
    }

    public static ApiException emptyToken() {
        return new ApiException(CODE_EMPTY_TOKEN);
    }

    public static ApiException forceRestart() {
        return new ApiException(CODE_FORCE_RESTART);
    }

    public static ApiException pollRestart() {
        return new ApiException(CODE_POLL_RESTART);
    }


    public static ApiException maintenance(IMaintenanceRule rule) {
        return new ApiException(rule);
    }
}
