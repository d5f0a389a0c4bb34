package com.daltador.alive.common.retrofit.module;

public class RoomOneModule extends EmptyModule {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;
        private long roomid;

        public int getId() {
            return id;
        }

        public long getRoomid() {
            return roomid;
        }
    }
}
