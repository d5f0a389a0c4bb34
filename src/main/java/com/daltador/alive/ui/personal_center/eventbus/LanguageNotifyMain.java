/*
 * Carries no data; the event's arrival alone is the signal.
 */
package com.daltador.alive.ui.personal_center.eventbus;

/**
 * 语言设置变化之后 通知所有页面变更
 */
public class LanguageNotifyMain {
    public LanguageNotifyMain() {
    }
}
