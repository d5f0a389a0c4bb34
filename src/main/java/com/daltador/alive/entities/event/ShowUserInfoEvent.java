/*
 * Holds a uid string and two flags as public fields, which can be read directly or through the
 * accessors.
 */
package com.daltador.alive.entities.event;

public class ShowUserInfoEvent {
    /**
     * Stored as given; no null or empty check is made.
     */
    public String uid;
    public boolean isMysterious;
    public boolean userInOtherRoom;

    /**
     * Both flags stay false, and only the three-argument constructor sets userInOtherRoom.
     */
    public ShowUserInfoEvent(String uid) {
        this.uid = uid;
    }

    public ShowUserInfoEvent(String uid, boolean isMysterious) {
        this.uid = uid;
        this.isMysterious = isMysterious;
    }

    /**
     * Example: new ShowUserInfoEvent(uid, true, false) sets isMysterious to true and
     * userInOtherRoom to false.
     */
    public ShowUserInfoEvent(String uid, boolean isMysterious, boolean userInOtherRoom) {
        this.uid = uid;
        this.isMysterious = isMysterious;
        this.userInOtherRoom = userInOtherRoom;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isMysterious() {
        return isMysterious;
    }

    public void setMysterious(boolean mysterious) {
        isMysterious = mysterious;
    }

    public boolean isUserInOtherRoom() {
        return userInOtherRoom;
    }

    public void setUserInOtherRoom(boolean userInOtherRoom) {
        this.userInOtherRoom = userInOtherRoom;
    }
}
