package com.daltador.alive.common.retrofit.entities;

public class RoomFamilyInfo {

    private int id;
    private String name;
    private String sum_party;
    private String cover;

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

    public static class UserBean {

        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
