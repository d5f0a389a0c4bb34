package com.daltador.alive.common.retrofit.module_interface;

import java.util.List;

public class LiveListData {

    private int roomid;
    private long uid;
    private String play_flv;
    private String cover;
    private boolean is_play;
    private UserBean user;
    private String play_rtmp;
    private int online;
    private String lb_ico;
    private String lt_ico;
    private List<LuckyBagSampleInfo> user_lucky_bag_list;
    private boolean is_open;
    private String live_title;
    private String party_url;
    private String party_name;
    private int type;
    private int anchorLevel;
    private int cycleType;
    private boolean responsibility;
    private String online__str;
    private boolean is_weekly_star;

    public int getRoomid() {
        return roomid;
    }

    public int getUid() {
        return (int) uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPlay_flv() {
        return play_flv;
    }

    public void setPlay_flv(String play_flv) {
        this.play_flv = play_flv;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isIs_play() {
        return is_play;
    }

    public UserBean getUser() {
        return user;
    }

    public String getPlay_rtmp() {
        return play_rtmp;
    }

    public int getOnline() {
        return online;
    }

    public String getLb_ico() {
        return lb_ico;
    }

    public String getLt_ico() {
        return lt_ico;
    }

    public List<LuckyBagSampleInfo> getUser_lucky_bag_list() {
        return user_lucky_bag_list;
    }

    public void setUser_lucky_bag_list(List<LuckyBagSampleInfo> user_lucky_bag_list) {
        this.user_lucky_bag_list = user_lucky_bag_list;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public String getLive_title() {
        return live_title;
    }

    public String getParty_url() {
        return party_url;
    }

    public String getParty_name() {
        return party_name;
    }

    public int getType() {
        return type;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getCycleType() {
        return cycleType;
    }

    public boolean isResponsibility() {
        return responsibility;
    }

    public String getOnline__str() {
        return online__str;
    }

    public boolean isIs_weekly_star() {
        return is_weekly_star;
    }

    public static class LuckyBagSampleInfo {

        private int type;

        public int getType() {
            return type;
        }
    }

    public static class UserBean {

        private String avatar;
        private String nickname;
        private String flag_circle;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFlag_circle() {
            return flag_circle;
        }
    }
}
