package com.daltador.alive.common.retrofit.module;

public class LiveRedEnvelopesRobbedModule extends EmptyModule {

    public static class RobbedListBean {

        private boolean is_mysterious;
        private int uid;
        private String nickname;
        private int gold;

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGold() {
            return gold;
        }
    }

    public static class UserRedpacketBean {
    }
}
