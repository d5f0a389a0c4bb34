package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserOrdersNobleListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int gold;
        private NobleBean noble;
        private String dateline;
        private String indate;

        public int getGold() {
            return gold;
        }

        public NobleBean getNoble() {
            return noble;
        }

        public String getDateline() {
            return dateline;
        }

        public String getIndate() {
            return indate;
        }

        public static class NobleBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
