/*
 * Keeps one persisted switch for HTTP logging in the Log.config store, read by load and written by
 * save through BaseConfig's get and put.
 */
package com.daltador.alive.common.help_classes.config;

import com.daltador.alive.common.help_classes.ContextHelper;

public class LogConfig extends BaseConfig {

    public static final String Log_HTTP = "logHttp";

    public final static LogConfig INSTANCE = new LogConfig("Log.config");

    /**
     * Stays false until load runs; setLogHTTP changes only memory until save is called.
     */
    private boolean _logHttp;

    private LogConfig(String fileName) {
        super(ContextHelper.getApplicationContext(), fileName);
    }

    public boolean isLogHTTP() {
        return _logHttp;
    }

    public void setLogHTTP(boolean value) {
        _logHttp = value;
    }

    public void load() {
        _logHttp = get(Log_HTTP, false);
    }

    public void save() {
        put(Log_HTTP, _logHttp);
    }
}
