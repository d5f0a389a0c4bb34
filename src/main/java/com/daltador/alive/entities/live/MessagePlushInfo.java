package com.daltador.alive.entities.live;

/**
 * One entry of the chat "plus" panel: what it does, its icon (a drawable resource id) and its
 * label.
 */
public class MessagePlushInfo {

    /**
     * What an entry of the panel does: pick an image or take a photo.
     */
    public enum MessagePlusType {
        IMAGE,
        PHOTO
    }

    private MessagePlusType type;
    private int resoure;
    private String text;

    public void setType(MessagePlusType type) {
        this.type = type;
    }

    public int getResoure() {
        return resoure;
    }

    public void setResoure(int resoure) {
        this.resoure = resoure;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
