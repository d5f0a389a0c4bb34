/*
 * Extends ErrorModule and keeps its own ret and msg for the two overridden getters, plus three
 * Integer lists named online, apply and invite.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class VideoChatStatusModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * The lists hold boxed Integers, so an element may be null, and unboxing a null element into
     * an int throws NullPointerException. Each list is null until its setter runs.
     */
    private List<Integer> online_list;
    private List<Integer> apply_list;
    private List<Integer> invite_list;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Integer> getOnline_list() {
        return online_list;
    }

    public void setOnline_list(List<Integer> online_list) {
        this.online_list = online_list;
    }

    public List<Integer> getApply_list() {
        return apply_list;
    }

    public void setApply_list(List<Integer> apply_list) {
        this.apply_list = apply_list;
    }

    public List<Integer> getInvite_list() {
        return invite_list;
    }

    public void setInvite_list(List<Integer> invite_list) {
        this.invite_list = invite_list;
    }

}
