/*
 * Event posted after a profile edit, carrying either a message string or an EmptyModule payload;
 * each constructor fills one field and leaves the other null.
 */
package com.daltador.alive.ui.personal_center.eventbus;

import com.daltador.alive.common.retrofit.module.EmptyModule;

public class ProfileEditEvent {
    /**
     * Package-private with no setters; set only through the matching constructor.
     */
    String msg;
    EmptyModule module;

    public ProfileEditEvent() {
    }

    public ProfileEditEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public ProfileEditEvent(EmptyModule module) {
        this.module = module;
    }

    public EmptyModule getModule() {
        return module;
    }
}
