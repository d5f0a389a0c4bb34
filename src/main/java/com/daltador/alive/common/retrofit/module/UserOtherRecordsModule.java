package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserOtherRecordsModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int type;
        private int from_uid;
        private String credits;
        private int gold;
        private String from_nickname;
        private String indate;
        private String dateline;

        public int getType() {
            return type;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public String getCredits() {
            return credits;
        }

        public int getGold() {
            return gold;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public String getIndate() {
            return indate;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
