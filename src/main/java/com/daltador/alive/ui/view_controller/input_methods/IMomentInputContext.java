/*
 * Gives moment input its phrasebook, voice and translation contexts and nothing more.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public interface IMomentInputContext {
    InputPhrasebookContext inputPhrasebook();

    IVoiceInputContext inputVoice();

    ITranslationInputContext inputTranslation();

}
