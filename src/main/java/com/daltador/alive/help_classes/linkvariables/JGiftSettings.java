/*
 * Exposes gift settings read from a JSON object.
 */
package com.daltador.alive.help_classes.linkvariables;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.linkvariables.gift.JGiftPostSettings;

import org.json.JSONObject;

public class JGiftSettings extends JsonEntry implements IGiftSettings {
    public JGiftSettings(JSONObject members) {
        super(members);
    }

    @Override
    public IGiftPostSettings getPostSettings() {
        // Builds a new JGiftPostSettings wrapper on every call from the nested "postsettings"
        // object.
        return new JGiftPostSettings(optJObject("postsettings"));
    }
}
