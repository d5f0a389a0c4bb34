/*
 * Holds the outcome of opening or polling a session: token, meta marker, version info and server
 * time. Its setters return this so they can be chained.
 */
package com.daltador.alive.servers.session.polling_api;

public class HPSessionResult {
    private String _token;
    private String _versionInfo;
    private String _metaMarker;
    /**
     * Time stays 0 and version info stays null when their setters are not called; the poll result
     * never sets version info.
     */
    private long _time;

    public String getToken() {
        return _token;
    }

    public HPSessionResult setToken(String value) {
        _token = value;
        return this;
    }

    public String getVersionInfo() {
        return _versionInfo;
    }

    public HPSessionResult setVersionInfo(String value) {
        _versionInfo = value;
        return this;
    }

    public String getMetaMarker() {
        return _metaMarker;
    }

    public HPSessionResult setMetaMarker(String value) {
        _metaMarker = value;
        return this;
    }

    public long getTime() {
        return _time;
    }

    public HPSessionResult setTime(long value) {
        _time = value;
        return this;
    }
}
