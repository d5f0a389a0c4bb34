/*
 * Carries a single LiveGuardianInfo, set at construction and replaceable through setInfo; the
 * class has no other state.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;

public class UpdateGuardianEvent {
    private LiveGuardianInfo info;

    public UpdateGuardianEvent(LiveGuardianInfo info) {
        this.info = info;
    }

    public LiveGuardianInfo getInfo() {
        return info;
    }

    public void setInfo(LiveGuardianInfo info) {
        this.info = info;
    }
}
