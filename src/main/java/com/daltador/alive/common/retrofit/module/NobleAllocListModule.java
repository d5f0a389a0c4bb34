package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class NobleAllocListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean is_mysterious;
        private boolean is_use;
        private String expire;
        private String image;

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public String getExpire() {
            return expire;
        }

        public String getImage() {
            return image;
        }
    }
}
