/*
 * Forwards a key press, with its code and event, to an implementer.
 */
package com.daltador.alive.common.ui.interfaces;

import android.view.KeyEvent;

public interface IKeyDownHandler {
    public boolean onKeyDown(int keyCode, KeyEvent event);
}
