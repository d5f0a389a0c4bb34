package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserVisitorModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private String avatar;
        private String flag_circle;
        private String nickname;
        private String visit_dateline;
        private int age;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public String getNickname() {
            return nickname;
        }

        public String getVisit_dateline() {
            return visit_dateline;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
