package com.daltador.alive.entities.realm;

/**
 * A web page push message: text, optional image, and the address with its target (1 opens it in the app, 2 in an external browser).
 */
public class MessageH5 {

    private String text;
    private String image;
    private String url;
    private int target;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getTarget() {
        return target;
    }
}
