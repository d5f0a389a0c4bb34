package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

/**
 * The "versions" section of a profile: the version number of each profile section, keyed by the
 * section's name. toString gives the JSON text that newInstance reads back.
 */
public class ProfileVersions extends JsonEntry {

    private static final String PUBLIC_SOCIAL = "publicSocial";
    private static final String PRIVATE_SOCIAL = "privateSocial";

    private ProfileVersions(JSONObject object) {
        super(object);
    }

    /**
     * Empty or unparsable input gives an empty instance, where every version reads 0.
     */
    public static ProfileVersions newInstance(String json) {
        if (!StringHelper.isEmpty(json))
            try {
                return new ProfileVersions(new JSONObject(json));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        return new ProfileVersions(new JSONObject());
    }

    public int getPublicSocial() {
        return optInt(PUBLIC_SOCIAL, 0);
    }

    public int getPrivateSocial() {
        return optInt(PRIVATE_SOCIAL, 0);
    }
}
