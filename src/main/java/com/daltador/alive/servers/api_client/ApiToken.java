/*
 * Stores the API session token, the app version it was issued for and a meta marker as JSON fields
 * of a JsonEntry. parse never returns null: empty input, or JSON that fails to parse, gives a
 * fresh empty token, and the parse failure is logged.
 */
package com.daltador.alive.servers.api_client;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONException;

public class ApiToken extends JsonEntry {
    /**
     * Shared instance with no fields set, so isEmpty is true for it.
     */
    public static final ApiToken EMPTY = new ApiToken();

    public ApiToken() {

    }

    private ApiToken(String json) throws JSONException {
        super(json);
    }

    public static ApiToken parse(String json) {
        if (StringHelper.isEmpty(json)) {
            return new ApiToken();
        }
        try {
            return new ApiToken(json);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return new ApiToken();
    }

    public ApiToken setToken(String value) {
        put("Token", value);
        return this;
    }

    public ApiToken setAppVersion(String value) {
        put("AppVersion", value);
        return this;
    }

    public ApiToken setMetaMarker(String value) {
        // A null marker is stored as an empty string.
        put("MetaMarker", value == null ? "" : value);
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

    /**
     * A token counts as empty when it has no Token value, whatever the other fields hold.
     */
    @Override
    public boolean isEmpty() {
        return StringHelper.isEmpty(getToken());
    }

    /**
     * True when no version was stored or the stored one differs ignoring case: a stored "1.2"
     * checked against "1.2" gives false, and against "1.3" gives true.
     */
    public boolean isObsolete(String appVersion) {
        String currentVersion = getAppVersion();
        return StringHelper.isEmpty(currentVersion) || !currentVersion.equalsIgnoreCase(appVersion);
    }
}
