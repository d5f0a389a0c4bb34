/*
 * Callback that receives a View, an integer mode and an arbitrary payload object.
 */
package com.daltador.alive.help_classes;

import android.view.View;

public interface IControlListener {
    void onListeningControl(View view, int mode, Object object);
}
