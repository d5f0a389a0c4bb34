package com.daltador.alive.common.retrofit.module;

public class RoomMicInviteInfoModule extends EmptyModule {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int count_down;

        public int getCount_down() {
            return count_down;
        }
    }
}
