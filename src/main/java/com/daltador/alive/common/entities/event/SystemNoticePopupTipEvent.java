/*
 * Carries one SystemNoticePopupTipModule, fixed at construction and exposed only through
 * getModule, with no setter.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.entities.SystemNoticePopupTipModule;

/**
 * 系统通知弹出提示事件
 */

public class SystemNoticePopupTipEvent {
    private SystemNoticePopupTipModule module;

    public SystemNoticePopupTipEvent(SystemNoticePopupTipModule module) {
        this.module = module;
    }

    public SystemNoticePopupTipModule getModule() {
        return module;
    }
}
