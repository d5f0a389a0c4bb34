/*
 * Immutable event pairing a user id string with a mute flag; both values are fixed at construction
 * and exposed only through getters.
 */
package com.daltador.alive.common.entities.event;

public class VideoChatHostOpeMuteEvent {
    private boolean mute;
    private String userid;

    public VideoChatHostOpeMuteEvent(String userid, boolean mute) {
        this.userid = userid;
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public String getUserid() {
        return userid;
    }
}
