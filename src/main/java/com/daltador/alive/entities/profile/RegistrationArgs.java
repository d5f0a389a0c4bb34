package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

/**
 * Body of a manual registration request. The referral is added only when it holds data.
 */
public class RegistrationArgs extends JsonEntry {

    private static final String EMAIL = "email";
    private static final String PASSWORD_HASH = "passwordHash";
    private static final String FIRST_NAME = "firstName";
    private static final String CURRENT_LANG = "appLangCur";
    private static final String REFERRED = "referred";

    public RegistrationArgs() {
        super();
    }

    public void setEmail(String email) {
        put(EMAIL, email);
    }

    public void setPasswordHash(String passwordHash) {
        put(PASSWORD_HASH, passwordHash);
    }

    public void setFirstName(String firstName) {
        put(FIRST_NAME, firstName);
    }

    public void setCurrentLang(String language) {
        put(CURRENT_LANG, language);
    }

    public void setReferred(RegistrationReferredInfo referred) {
        if (referred != null && !referred.isEmpty()) {
            put(REFERRED, referred.toJObject());
        }
    }
}
