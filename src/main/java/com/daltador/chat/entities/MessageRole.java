/*
 * Reads a role description from JSON, built from either a string or a JSONObject. Each getter
 * looks up its key through the inherited opt accessors.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageRole extends JsonEntry {

    public MessageRole(String data) {
        super(data);
    }

    public MessageRole(JSONObject json) {
        super(json);
    }


    public String getText() {
        return optString("text");
    }

    /**
     * Returns null when there is no "titles" array. Each element becomes a row of strings, and an
     * element that is not an array becomes a null row. For example, [["a","b"],5] gives
     * {{"a","b"}, null}.
     */
    public String[][] getTitles() {
        JSONArray list = optArray("titles");
        String[][] titles = null;
        if (list != null) {
            int count = list.length();
            titles = new String[count][];
            for (int i = 0; i < count; ++i) {
                JSONArray array = list.optJSONArray(i);
                String[] item = null;
                if (array != null) {
                    int length = array.length();
                    item = new String[length];
                    for (int j = 0; j < length; ++j) {
                        item[j] = array.optString(j);
                    }
                }
                titles[i] = item;
            }
        }
        return titles;
    }

    public String getName() {
        return optString("name");
    }

    public String getAvatar() {
        return optString("avatar");
    }

    public String getAvatar2x() {
        return optString("avatar2x");
    }

    public String getAvatarHash() {
        return optString("avatarHash");
    }

    public String getAvatar2xHash() {
        return optString("avatar2xHash");
    }

    public int getId() {
        return optInt("id");
    }

}
