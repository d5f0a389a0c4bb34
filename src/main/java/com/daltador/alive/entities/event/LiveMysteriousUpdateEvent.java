/*
 * Carries a UserSetting; no constructor takes it, so setSetting must be called first or getSetting
 * returns null.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.UserSetting;

public class LiveMysteriousUpdateEvent {
    private UserSetting setting;

    public UserSetting getSetting() {
        return setting;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }
}
