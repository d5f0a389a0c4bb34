package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;

import java.util.List;

public class GuardianInfo implements IUserGuardian {

    private int id;
    private int value;
    private int ranking;
    private UserBean user;
    private String frame_webp;
    private String frame_image;
    private long gold;
    private List<PrivilegeListBean> privilege_list;
    private List<GradientInfo> privilege_color;
    private String name;
    private String indate;
    private int level;
    private long coinWater;
    private String add_png;
    private String ico;
    private List<GradientInfo> bg_color;
    private List<GradientInfo> tail_color;
    private String font_color;
    private String into_svga;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public int getRanking() {
        return ranking;
    }

    public UserBean getUser() {
        return user;
    }

    public String getFrame_webp() {
        return frame_webp;
    }

    public String getFrame_image() {
        return frame_image;
    }

    public long getGold() {
        return gold;
    }

    public List<PrivilegeListBean> getPrivilege_list() {
        return privilege_list;
    }

    public List<GradientInfo> getPrivilege_color() {
        return privilege_color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndate() {
        return indate;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getCoinWater() {
        return coinWater;
    }

    public String getAdd_png() {
        return add_png;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public List<GradientInfo> getBg_color() {
        return bg_color;
    }

    public void setBg_color(List<GradientInfo> bg_color) {
        this.bg_color = bg_color;
    }

    public List<GradientInfo> getTail_color() {
        return tail_color;
    }

    public void setTail_color(List<GradientInfo> tail_color) {
        this.tail_color = tail_color;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getInto_svga() {
        return into_svga;
    }

    public static class PrivilegeListBean {

        private String name;
        private String ico;

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }
    }

    public static class UserBean {

        private String avatar;
        private int role_id;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
