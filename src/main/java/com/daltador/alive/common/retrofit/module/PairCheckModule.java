/*
 * Carries a pairing check result: its own ret code and msg, which override the ErrorModule
 * accessors, plus four flags named face, allow, tips and setting. Every flag is a primitive
 * boolean, so an unset one reads false.
 */
package com.daltador.alive.common.retrofit.module;

public class PairCheckModule extends ErrorModule {
    private int ret;
    private String msg;
    private boolean  is_face;
    private boolean  is_allow;
    private boolean  is_tips;

    private boolean  is_setting;

    public boolean isIs_setting() {
        return is_setting;
    }

    public void setIs_setting(boolean is_setting) {
        this.is_setting = is_setting;
    }

    public boolean isIs_tips() {
        return is_tips;
    }

    public void setIs_tips(boolean is_tips) {
        this.is_tips = is_tips;
    }

    /**
     * Overridden so code holding this object as an ErrorModule reads the ret field declared here.
     */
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

    public boolean isIs_face() {
        return is_face;
    }

    public void setIs_face(boolean is_face) {
        this.is_face = is_face;
    }

    public boolean isIs_allow() {
        return is_allow;
    }

    public void setIs_allow(boolean is_allow) {
        this.is_allow = is_allow;
    }


}
