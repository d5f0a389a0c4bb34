/*
 * Carries a UserSelfModule.SelfBean after a noble update, optionally with a pack list of
 * LiveModule entries.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import java.util.List;

public class NobleUpdateEvent {
    private UserSelfModule.SelfBean self;
    private List<LiveModule.SelfBean.UserPackListBean> user_pack_list;

    /**
     * Self-only form: user_pack_list stays null, so receivers must check it before iterating.
     */
    public NobleUpdateEvent(UserSelfModule.SelfBean self) {
        this.self = self;
    }

    /**
     * Both values are stored as passed; the list is not copied.
     */
    public NobleUpdateEvent(UserSelfModule.SelfBean self, List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
        this.self = self;
        this.user_pack_list = user_pack_list;
    }

    public List<LiveModule.SelfBean.UserPackListBean> getUser_pack_list() {
        return user_pack_list;
    }

    public void setUser_pack_list(List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
        this.user_pack_list = user_pack_list;
    }

    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public void setSelf(UserSelfModule.SelfBean self) {
        this.self = self;
    }
}
