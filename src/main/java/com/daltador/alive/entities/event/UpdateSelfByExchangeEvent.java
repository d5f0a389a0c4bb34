/*
 * Holds one ExchangeAddModule.SelfBean, set by the constructor and replaceable through the setter.
 * The bean is stored by reference, not copied.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.ExchangeAddModule;

public class UpdateSelfByExchangeEvent {

    private ExchangeAddModule.SelfBean self;

    public UpdateSelfByExchangeEvent(ExchangeAddModule.SelfBean self) {
        this.self = self;
    }

    public ExchangeAddModule.SelfBean getSelf() {
        return self;
    }

    public void setSelf(ExchangeAddModule.SelfBean self) {
        this.self = self;
    }
}
