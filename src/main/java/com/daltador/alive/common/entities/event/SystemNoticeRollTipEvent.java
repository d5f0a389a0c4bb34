/*
 * Immutable holder of one tip string, which getInfo returns.
 */
package com.daltador.alive.common.entities.event;

/**
 * 系统通知滚动提示事件
 */

public class SystemNoticeRollTipEvent {
    private String tip;

    public SystemNoticeRollTipEvent(String tip) {
        this.tip = tip;
    }

    public String getInfo() {
        return tip;
    }
}
