/*
 * Carries one PkUserInfo, named otherInfo, set at construction and replaceable through
 * setOtherInfo; there is no other state.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.PkUserInfo;

public class ShowStartPkEvent {
    private PkUserInfo otherInfo;

    public ShowStartPkEvent(PkUserInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    public PkUserInfo getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(PkUserInfo otherInfo) {
        this.otherInfo = otherInfo;
    }
}
