package com.daltador.alive.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class ThreadPool {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadPool() {
    }

    /**
     * Runs the task at once when called on the main thread, else posts it to the main thread.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
