package com.daltador.alive.entities.realm;

/**
 * The live room a push message points to: its host, stream address and notice text.
 */
public class MessageLive {

    private int uid;
    private String avatar;
    private String play_rtmp;
    private String text;

    public int getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPlay_rtmp() {
        return play_rtmp;
    }

    public String getText() {
        return text;
    }
}
