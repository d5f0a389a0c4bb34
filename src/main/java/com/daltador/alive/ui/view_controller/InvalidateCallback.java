/*
 * Single-method hook through which an implementer is asked to refresh its text.
 */
package com.daltador.alive.ui.view_controller;

public interface InvalidateCallback {
    void invalidateText();
}
