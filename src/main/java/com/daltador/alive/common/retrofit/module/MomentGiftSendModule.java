/*
 * Carries a list of moment user entries and the current user's self record on top of EmptyModule.
 * Both are plain get/set fields that stay null until assigned.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.List;

public class MomentGiftSendModule extends EmptyModule{
    private List<MomentInfo.UserBean> list;
    private UserSelfModule.SelfBean self;

    public List<MomentInfo.UserBean> getList() {
        return list;
    }

    public void setList(List<MomentInfo.UserBean> list) {
        this.list = list;
    }

    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public void setSelf(UserSelfModule.SelfBean self) {
        this.self = self;
    }
}
