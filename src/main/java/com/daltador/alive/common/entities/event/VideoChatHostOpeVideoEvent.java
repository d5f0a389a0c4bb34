/*
 * Immutable event pairing a user id string with a closeVideo flag; both are set once in the
 * constructor and only read back through getters.
 */
package com.daltador.alive.common.entities.event;

public class VideoChatHostOpeVideoEvent {
    private boolean closeVideo;
    private String userid;

    public VideoChatHostOpeVideoEvent(String userid, boolean closeVideo) {
        this.userid = userid;
        this.closeVideo = closeVideo;
    }

    public boolean isCloseVideo() {
        return closeVideo;
    }

    public String getUserid() {
        return userid;
    }
}
