/*
 * Checked exception carrying an integer code for a failed API call. Both constructors are private,
 * so instances come only from the static factories, and setDeviceID can be chained onto a factory
 * result before throwing. The named codes are all negative, while error(code) takes any
 * caller-supplied code.
 */
package com.daltador.chat.api_client;

import com.daltador.alive.common.rest.IMaintenanceRule;

public class ApiException extends Exception {

    public static final int CODE_RESPONSE_NULL = -1;
    public static final int CODE_UNKNOWN = -2;
    public static final int CODE_APPLICATION_SLEEP = -3;
    public static final int CODE_EMPTY_TOKEN = -4;
    public static final int CODE_FORCE_RESTART = -5;
    public static final int CODE_POLL_RESTART = -6;
    public static final int CODE_MAINTENANCE = -7;

    /**
     * Set only by the maintenance factory and stays null for every other code.
     */
    private IMaintenanceRule _maintenance;
    private int _code;
    private String _deviceID;

    private ApiException(int code) {
        _code = code;
    }

    private ApiException(IMaintenanceRule rule) {
        // Delegating here means a maintenance exception always reports CODE_MAINTENANCE (-7).
        this(CODE_MAINTENANCE);
        _maintenance = rule;
    }

    public IMaintenanceRule getMaintenanceRule() {
        return _maintenance;
    }

    public int getCode() {
        return _code;
    }

    public ApiException setDeviceID(String id) {
        _deviceID = id;
        return this;
    }

    public String getDeviceID() {
        // Never returns null: an unset device ID reads as an empty string.
        return _deviceID == null ? "" : _deviceID;
    }

    public static ApiException nullResponse() {
        return new ApiException(CODE_RESPONSE_NULL);
    }

    public static ApiException unknown() {
        return new ApiException(CODE_UNKNOWN);
    }

    /**
     * No range check, so error(-3) gives the same code as applicationSleep().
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
