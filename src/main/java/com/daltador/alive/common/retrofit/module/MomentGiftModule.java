/*
 * Carries the current user's self record together with a list of moment gift entries. It adds only
 * plain getters and setters to what EmptyModule provides, and both fields stay null until set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;

import java.util.List;

public class MomentGiftModule extends EmptyModule{
    private UserSelfModule.SelfBean self;
    private List<MomentGiftInfo> gift_list;

    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public void setSelf(UserSelfModule.SelfBean self) {
        this.self = self;
    }

    public List<MomentGiftInfo> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<MomentGiftInfo> gift_list) {
        this.gift_list = gift_list;
    }
}
