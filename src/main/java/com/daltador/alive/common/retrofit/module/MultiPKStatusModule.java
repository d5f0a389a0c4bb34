package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MultiPKStatusModule extends EmptyModule {

    private List<StatusBean> online_list;
    private List<Integer> apply_list;
    private List<Integer> invite_list;

    public List<StatusBean> getOnline_list() {
        return online_list;
    }

    public List<Integer> getApply_list() {
        return apply_list;
    }

    public List<Integer> getInvite_list() {
        return invite_list;
    }

    public static class StatusBean {

        private int uid;
        private int online;

        public int getUid() {
            return uid;
        }

        public int getOnline() {
            return online;
        }
    }
}
