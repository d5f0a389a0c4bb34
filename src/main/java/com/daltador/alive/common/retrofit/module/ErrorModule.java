package com.daltador.alive.common.retrofit.module;

import java.io.Serializable;

/**
 * Base of the responses that can carry extra error data in "other" (for example the url of a
 * verification page). Subclasses declare their own ret and msg fields and override getRet and
 * getMsg, so this class keeps no such fields itself (Gson refuses two fields of one name in a
 * class hierarchy).
 */
public abstract class ErrorModule implements BaseModule {

    private OtherBean other;

    public OtherBean getOther() {
        return other;
    }

    public static class OtherBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
