/*
 * Handler bound to the main looper, so every callback posted through it runs on the UI thread; it
 * also reports that thread's ID.
 */
package com.daltador.alive.hp_interfaces;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HPUIHandler extends Handler implements IHPUIHandler {
    public HPUIHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    @Override
    public boolean post(HPCallback runnable) {
        // A delay of 0 still queues the callback rather than running it inline; the interface's
        // post(Runnable) is met by Handler's own post.
        return postDelayed(runnable, 0);
    }

    @Override
    public boolean post(HPCallback runnable, long delay) {
        return postDelayed(runnable, delay);
    }

    @Override
    public void removeCallBack(Runnable runnable) {
        removeCallbacks(runnable);
    }

    @Override
    public long getUIThreadID() {
        return getLooper().getThread().getId();
    }

    @Override
    public Handler getHandler() {
        return this;
    }
}
