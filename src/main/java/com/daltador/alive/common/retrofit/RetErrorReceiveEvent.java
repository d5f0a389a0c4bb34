/*
 * EventBus payload pairing a response ret code with the optional OtherBean from an ErrorModule.
 * HttpStatusHelp posts it for NEED_VIP, and the one-argument constructor leaves other null.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.retrofit.module.ErrorModule;

public class RetErrorReceiveEvent {
    private int ret;
    private ErrorModule.OtherBean other;

    public RetErrorReceiveEvent(int ret) {
        this.ret = ret;
    }

    public RetErrorReceiveEvent(int ret,ErrorModule.OtherBean other) {
        this.ret = ret;
        this.other = other;
    }

    public ErrorModule.OtherBean getOther() {
        return other;
    }

    public void setOther(ErrorModule.OtherBean other) {
        this.other = other;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
