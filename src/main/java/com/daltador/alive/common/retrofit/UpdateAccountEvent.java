/*
 * Wraps a single LoginModule, set by the constructor and replaceable through setModule; it holds
 * no other state or behavior.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.retrofit.module.LoginModule;

public class UpdateAccountEvent {
    public LoginModule getModule() {
        return module;
    }

    public void setModule(LoginModule module) {
        this.module = module;
    }

    private LoginModule module;

    public UpdateAccountEvent(LoginModule module) {
        this.module = module;
    }
}
