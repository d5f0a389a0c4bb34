package com.daltador.alive.common.ui.dialogs;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the dialogs that Dialogs shows and that are not dismissed yet.
 */
public class DialogsStatistic {

    public static final DialogsStatistic INSTANCE = new DialogsStatistic();

    private final AtomicInteger _showDialogsCount = new AtomicInteger();

    private DialogsStatistic() {
    }

    public int getShowDialogsCount() {
        return _showDialogsCount.get();
    }

    void onShow() {
        _showDialogsCount.incrementAndGet();
    }

    void onDismiss() {
        // Never below 0, also if a dismiss is reported twice.
        _showDialogsCount.updateAndGet(count -> Math.max(0, count - 1));
    }
}
