/*
 * JSON-backed record of a token string, the app version it was issued for and a meta marker.
 * Setters return this so they can be chained.
 */
package com.daltador.chat.api_client;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

public class ApiToken extends JsonEntry {
    public static final ApiToken EMPTY = new ApiToken();

    public ApiToken() {
    }


    private ApiToken(String json) throws JSONException {
        super(json);
    }

    /**
     * Never throws and never returns null: empty input or input that fails to parse yields a new
     * empty token, and parse errors are logged.
     */
    public static ApiToken parse(String json) {
        if(StringHelper.isEmpty(json))
            return new ApiToken();

        try {
            return new ApiToken(json);
        } catch (Exception e) {
            LogWriter.e(e);
            return new ApiToken();

        }
    }

    public ApiToken setToken(String token) {
        put("Token", token);
        return this;
    }

    public ApiToken setAppVersion(String version) {
        put("AppVersion", version);
        return this;
    }

    public ApiToken setMetaMarker(String marker) {
        // A null marker is stored as an empty string, so the key is always written.
        put("MetaMarker", marker == null ? "" : marker);
        return this;
    }

    public String getToken() {
        return optString("Token");
    }

    public String getAppVersion() {
        return optString("AppVersion");
    }

    public String getMetaMarker() {
        return optString("MetaMarker", "");
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on the Token field. A token with a version but no token string
        // counts as empty.
        return StringHelper.isEmpty(getToken());
    }

    /**
     * True when no version is stored or when it differs ignoring case. For example, stored "1.2"
     * against "1.3" is obsolete, but "1.2a" against "1.2A" is not.
     */
    public boolean isObsolete(String version) {
        String current = getAppVersion();
        return StringHelper.isEmpty(current)
                || !current.equalsIgnoreCase(version);
    }
}
