package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoomBgModule extends EmptyModule {

    private List<BgMainBean> list;

    public List<BgMainBean> getList() {
        return list;
    }

    public static class BgBean {

        private String webp;
        private String path;
        private long gold;
        private int indate;
        private String name;
        private int id;
        private boolean is_use;
        private boolean is_have;

        public String getWebp() {
            return webp;
        }

        public String getPath() {
            return path;
        }

        public long getGold() {
            return gold;
        }

        public int getIndate() {
            return indate;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public void setIs_have(boolean is_have) {
            this.is_have = is_have;
        }
    }

    public static class BgMainBean {

        private int id;
        private boolean is_my;
        private String name;
        private List<BgBean> list;

        public int getId() {
            return id;
        }

        public boolean isIs_my() {
            return is_my;
        }

        public String getName() {
            return name;
        }

        public List<BgBean> getList() {
            return list;
        }
    }
}
