package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserRoomBgListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean is_use;
        private int party_id;
        private int bg_id;
        private String expire;
        private PartyBgBean party_bg;

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public int getParty_id() {
            return party_id;
        }

        public int getBg_id() {
            return bg_id;
        }

        public String getExpire() {
            return expire;
        }

        public PartyBgBean getParty_bg() {
            return party_bg;
        }

        public static class PartyBgBean {

            private String webp;
            private String path;

            public String getWebp() {
                return webp;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
