/*
 * Keeps static subscription bookkeeping: a 30,000 ms interval constant, two flags and a last-time
 * marker that starts at -1.
 */
package com.daltador.chat.event;

import java.util.List;

/**
 * 在线状态事件订阅
 */
public class OnlineStateEventSubscribe {
    private static final long SUBS_FREQ = 30 * 1000;
    private static boolean waitInitSubs;
    private static boolean initSubsFinished = true;
    private static long lastSubsTime = -1;

    public static void subscribeOnlineStateEvent(List<String> accids, long expiry) {

    }
}
