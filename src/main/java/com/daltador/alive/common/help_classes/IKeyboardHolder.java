/*
 * Lets callers show and hide the keyboard, read its current state and height, and add or remove
 * listeners that are told when the keyboard changes.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;

public interface IKeyboardHolder {
    void showKeyboard();
    void hideKeyboard();
    ControlKeyboardDetector.EKeyboardState getKeyboardState();

    void addKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener);
    void removeKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener);

    int getKeyboardHeight();
}
