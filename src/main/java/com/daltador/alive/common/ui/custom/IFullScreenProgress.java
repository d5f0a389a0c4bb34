/*
 * Contract for a styleable full-screen progress view that can be shown, hidden and timed.
 */
package com.daltador.alive.common.ui.custom;

import android.view.View;

public interface IFullScreenProgress {

    IFullScreenProgress setStyle(int resId);
    void show(boolean isShow);
    void show(boolean isShow, View rootView);
    long getShowTime();

}
