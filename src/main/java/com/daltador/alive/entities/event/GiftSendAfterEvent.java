/*
 * Wraps the LiveSendGiftModule result of a gift send so it can be passed on afterwards; getter and
 * setter share that one field.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;

public class GiftSendAfterEvent {
    private LiveSendGiftModule module;

    public GiftSendAfterEvent(LiveSendGiftModule module) {
        this.module = module;
    }

    public LiveSendGiftModule getModule() {
        return module;
    }

    public void setModule(LiveSendGiftModule module) {
        this.module = module;
    }
}
