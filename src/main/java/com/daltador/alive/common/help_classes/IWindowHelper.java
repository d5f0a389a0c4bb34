/*
 * Matches a window by id, exposes its uid, handles its click, and removes or clears it.
 */
package com.daltador.alive.common.help_classes;

public interface IWindowHelper {
    boolean isWindow(long windowId);
    String getUid();
    void onWindowClick();
    void remove();
    void clear();
}
