package com.daltador.alive.common.entities;

/**
 * 座驾: the mount a user enters a room with. A server car has an id and its effect file (path,
 * .svga or .mp4); a fan car made on this device has only the path, avatar and nickname.
 */
public class UserCarInfo {

    private int id;
    private String path;
    private String avatar;
    private String nickName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
