/*
 * Callback that receives the MotionEvent of a touch-up through onTouchUp.
 */
package com.daltador.alive.help_classes;

import android.view.MotionEvent;

public interface ITouchUpListener {
    public void onTouchUp(MotionEvent event);
}
