/*
 * Lists the two phrase input modes, SIMPLE and FULL_SCREEN.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public enum EPhraseInputMode {
    SIMPLE,

    FULL_SCREEN,
}
