package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoomBgListModule extends EmptyModule {

    private List<BgBean> list;

    public List<BgBean> getList() {
        return list;
    }

    public static class BgBean {

        private long gold;
        private boolean is_use;
        private int id;
        private boolean is_have;
        private int indate;
        private String name;
        private String webp;
        private String path;

        public long getGold() {
            return gold;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public void setIs_have(boolean is_have) {
            this.is_have = is_have;
        }

        public int getIndate() {
            return indate;
        }

        public String getName() {
            return name;
        }

        public String getWebp() {
            return webp;
        }

        public String getPath() {
            return path;
        }
    }
}
