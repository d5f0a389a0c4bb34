/*
 * Supplies the maximum recording length and the context for the recorded output.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public interface IVoiceInputContext {
    int getRecordMaxLength();

    IVoiceRecordOutContext out();
}
