package com.daltador.alive.entities.room;

/**
 * One tile of the room game grid. type is the game's id when positive; -1 is a blank slot, -2 and
 * -3 are entries shown with their image, -1001 an event shown with its logo.
 */
public class RoomGameListInfo {

    private int type;
    private String name;
    private String logo;
    private String image;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }
}
