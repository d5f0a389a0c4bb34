/*
 * Gives translation input its own translate language, controller, account environment and voice
 * input context.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public interface ITranslationInputContext {
    String getMyTranslateLanguage();

    ITranslationController controller();

    IHPAccountEnvironment getEnvironment();

    IVoiceInputContext inputVoice();
}
