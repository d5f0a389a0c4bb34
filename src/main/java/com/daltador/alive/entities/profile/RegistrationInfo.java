package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

/**
 * Registration data kept in the profile editor under "registrationInfo": the e-mail and the
 * password hash of a manual registration.
 */
public class RegistrationInfo extends JsonEntry {

    private static final String EMAIL = "email";
    private static final String PASSWORD_HASH = "passwordHash";

    private RegistrationInfo(JSONObject object) {
        super(object);
    }

    public static RegistrationInfo newInstance() {
        return new RegistrationInfo(new JSONObject());
    }

    /**
     * Empty or unparsable input gives an empty instance.
     */
    public static RegistrationInfo newInstance(String json) {
        if (!StringHelper.isEmpty(json))
            try {
                return new RegistrationInfo(new JSONObject(json));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        return newInstance();
    }

    public void setEmail(String email) {
        put(EMAIL, email);
    }

    public void setPasswordHash(String passwordHash) {
        put(PASSWORD_HASH, passwordHash);
    }

    /**
     * A copy of the JSON that shares no state with this object.
     */
    public JSONObject deepClone() {
        try {
            return new JSONObject(toJObject().toString());
        } catch (Exception e) {
            LogWriter.e(e);
            return new JSONObject();
        }
    }
}
