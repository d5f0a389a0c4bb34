/*
 * Posts and removes callbacks on the UI thread and reports that thread's ID; getHandler exposes
 * the underlying Android Handler.
 */
package com.daltador.alive.hp_interfaces;

import android.os.Handler;

public interface IHPUIHandler {
    boolean post(HPCallback runnable);

    boolean post(Runnable runnable);

    boolean post(HPCallback runnable, long delay);

    void removeCallBack(Runnable runnable);

    long getUIThreadID();

    Handler getHandler();
}
