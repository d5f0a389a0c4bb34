package com.daltador.alive.data_access_layer.data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors of the local data repository: one background thread for database work, and the main
 * thread for handing results back.
 */
public class DBExecutor {

    private final Executor _diskIO = Executors.newSingleThreadExecutor();
    private final Executor _mainThread = new MainThreadExecutor();

    public Executor diskIO() {
        return _diskIO;
    }

    public Executor mainThread() {
        return _mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler _handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            _handler.post(command);
        }
    }
}
