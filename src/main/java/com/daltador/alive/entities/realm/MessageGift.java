package com.daltador.alive.entities.realm;

/**
 * The gift given to a moment in a push message: its image, count and the credits each is worth to the receiver.
 */
public class MessageGift {

    private String image;
    private int number;
    private int to_credits;

    public String getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    public int getTo_credits() {
        return to_credits;
    }
}
