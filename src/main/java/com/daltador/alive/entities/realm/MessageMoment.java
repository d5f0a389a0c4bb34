package com.daltador.alive.entities.realm;

/**
 * The moment a push message points to: its id, text, video cover and author.
 */
public class MessageMoment {

    private int id;
    private String text;
    private String video_image;
    private MessageUser user;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getVideo_image() {
        return video_image;
    }

    public MessageUser getUser() {
        return user;
    }
}
