/*
 * Carries a user id and a mute flag for a remote mic mute change.
 */
package com.daltador.alive.entities.event;

public class MicRemoteMuteEvent {
    private String uid;
    private boolean isMute;

    /**
     * Uid-only form leaves isMute at false.
     */
    public MicRemoteMuteEvent(String uid) {
        this.uid = uid;
    }

    public MicRemoteMuteEvent(String uid, boolean isMute) {
        this.uid = uid;
        this.isMute = isMute;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean isMute) {
        this.isMute = isMute;
    }
}
