package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserEnvelopesListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int gold;
        private int back;
        private int type;
        private String live_nickname;
        private String party_title;
        private String dateline;

        public int getGold() {
            return gold;
        }

        public int getBack() {
            return back;
        }

        public int getType() {
            return type;
        }

        public String getLive_nickname() {
            return live_nickname;
        }

        public String getParty_title() {
            return party_title;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
