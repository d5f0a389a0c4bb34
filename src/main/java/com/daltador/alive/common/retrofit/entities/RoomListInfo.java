package com.daltador.alive.common.retrofit.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RoomListInfo implements MultiItemEntity {

    private int id;
    private long roomid;
    private boolean is_obvious;
    private String online__str;
    private String cover;
    private String bulletin;
    private String title;
    private String flag_circle;
    private UserPartyTagBean user_party_tag;
    private int itemType;

    public int getId() {
        return id;
    }

    public long getRoomid() {
        return roomid;
    }

    public boolean isIs_obvious() {
        return is_obvious;
    }

    public void setIs_obvious(boolean is_obvious) {
        this.is_obvious = is_obvious;
    }

    public String getOnline__str() {
        return online__str;
    }

    public String getCover() {
        return cover;
    }

    public String getBulletin() {
        return bulletin;
    }

    public String getTitle() {
        return title;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public UserPartyTagBean getUser_party_tag() {
        return user_party_tag;
    }

    public int getItemType() {
        return itemType;
    }

    public static class UserPartyTagBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
