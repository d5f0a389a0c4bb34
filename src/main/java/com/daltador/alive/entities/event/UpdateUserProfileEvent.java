package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.BaseModule;

/**
 * Profile change. Type 1 carries the refreshed profile module, type 2 the new follow state.
 */
public class UpdateUserProfileEvent<T extends BaseModule> {

    private int type;
    private T module;
    private boolean follow;

    public UpdateUserProfileEvent(T module, int type) {
        this.module = module;
        this.type = type;
    }

    public UpdateUserProfileEvent(int type, boolean follow) {
        this.type = type;
        this.follow = follow;
    }

    public int getType() {
        return type;
    }

    public T getModule() {
        return module;
    }

    public boolean isFollow() {
        return follow;
    }
}
