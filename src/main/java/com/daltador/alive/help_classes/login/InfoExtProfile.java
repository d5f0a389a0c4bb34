/*
 * Wraps an external profile JSON object and caches the email, first name and avatar URL read from
 * it.
 */
package com.daltador.alive.help_classes.login;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class InfoExtProfile extends JsonEntry {

    private String _email;
    private String _firstName;
    private String _avatarUrl;

    public InfoExtProfile(JSONObject members) {
        super(members);
    }

    public String getEmail() {
        // Null marks a value not yet read. If optString yields null, the lookup simply repeats on
        // the next call.
        if (_email == null) _email = optString("email");
        return _email;
    }

    public String getFirstName() {
        if (_firstName == null) _firstName = optString("firstName");
        return _firstName;
    }

    public String getAvatarUrl() {
        if (_avatarUrl == null) _avatarUrl = optString("avatarUrl");
        return _avatarUrl;
    }
}
