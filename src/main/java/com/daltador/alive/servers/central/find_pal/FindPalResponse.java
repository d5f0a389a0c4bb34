/*
 * Read-only view of one search hit in JSON form; each getter looks up a fixed capitalized key such
 * as "FirstName" or "Level".
 */
package com.daltador.alive.servers.central.find_pal;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class FindPalResponse extends JsonEntry {

    public FindPalResponse(JSONObject members) {
        super(members);
    }

    public String getBirthday() {
        // Returned as the raw string the server sent; no date parsing happens here.
        return optString("Birthday");
    }

    public String getFirstName() {
        return optString("FirstName");
    }

    public String getCountry() {
        return optString("Country");
    }

    public int getLevel() {
        return optInt("Level");
    }

    public String getAvatarURL() {
        return optString("AvatarUrl");
    }

    public int getPersonNumber() {
        return optInt("PersonNumber");
    }

    public String getUserId() {
        return optString("UserId");
    }
}
