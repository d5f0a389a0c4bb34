/*
 * Wraps a single MomentInfo object on top of EmptyModule, reachable through one getter and setter.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

public class MomentInfoModule extends EmptyModule {
    private MomentInfo info;

    public MomentInfo getInfo() {
        return info;
    }

    public void setInfo(MomentInfo info) {
        this.info = info;
    }
}
