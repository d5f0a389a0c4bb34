package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public class RoomFamilyInfo {

    private int id;
    private String name;
    private String sum_party;
    private String cover;
    private List<UserBean> user_party_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSum_party() {
        return sum_party;
    }

    public String getCover() {
        return cover;
    }

    public List<UserBean> getUser_party_list() {
        return user_party_list;
    }

    public static class UserBean {

        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
