/*
 * Holds an int invite value and two LiveVoiceInfo.UserBean references, online and apply, on top of
 * EmptyModule. The two user fields share a type but are stored apart, and either reads null when
 * never set. The invite value reads 0 when unset.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;

public class LiveVoiceUserInfoModule extends EmptyModule {

    private int invite;
    private LiveVoiceInfo.UserBean online;
    private LiveVoiceInfo.UserBean apply;



    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public LiveVoiceInfo.UserBean getOnline() {
        return online;
    }

    public void setOnline(LiveVoiceInfo.UserBean online) {
        this.online = online;
    }

    public LiveVoiceInfo.UserBean getApply() {
        return apply;
    }

    public void setApply(LiveVoiceInfo.UserBean apply) {
        this.apply = apply;
    }
}
