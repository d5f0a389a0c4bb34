/*
 * Wraps a public profile JSON chunk that declares no members of its own. newInstance logs a parse
 * failure and, like blank input, falls back to an empty JSONObject.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class SocialPublic extends AbstractChunk {

    private SocialPublic(JSONObject data) {
        super(data);
    }

    public static SocialPublic newInstance(String jsonString) {
        if (!StringHelper.isEmpty(jsonString))
            try {
                return new SocialPublic(new JSONObject(jsonString));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        return new SocialPublic(new JSONObject());
    }
}
