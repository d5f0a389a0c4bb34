/*
 * Extends EmptyModule with an int invite value and two VideoChatInfo.UserBean references named
 * online and apply.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

public class VideoChatUserInfoModule extends EmptyModule {

    private int invite;
    /**
     * Both online and apply stay null unless set, so a caller reading them must handle null.
     */
    private VideoChatInfo.UserBean online;
    private VideoChatInfo.UserBean apply;

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public VideoChatInfo.UserBean getOnline() {
        return online;
    }

    public void setOnline(VideoChatInfo.UserBean online) {
        this.online = online;
    }

    public VideoChatInfo.UserBean getApply() {
        return apply;
    }

    public void setApply(VideoChatInfo.UserBean apply) {
        this.apply = apply;
    }

}
