/*
 * Receives changes between the NORMAL and TOUCHED touch states, clicks on a View, and selection
 * being turned on or off.
 */
package com.daltador.alive.help_classes;

import android.view.View;

public interface ITouchableDecorator {
    void onTouchStateChanged(ETouchState eTouchState);

    void onClick(View view);

    enum ETouchState {
        NORMAL,
        TOUCHED
    }

    void setSelection(boolean mIsSelected);
}
