/*
 * Controller contract: integer type, backing view, and settable arguments.
 */
package com.daltador.alive.ui.custom;

import android.view.View;

public interface IControllerBase {
    int getType();
    View getView();
    void setArgs(Object args);
}
