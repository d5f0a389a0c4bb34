/*
 * Holds the environment, translation controller and voice context handed in at construction and
 * returns them unchanged; the fields are final, so one instance always pairs the same
 * collaborators.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;

public class InputTranslationContext implements ITranslationInputContext{

    private final ITranslationController _controller;
    private final IVoiceInputContext _inputVoice;
    private final IHPAccountEnvironment _environment;

    public InputTranslationContext(IHPAccountEnvironment environment, ITranslationController controller, IVoiceInputContext inputVoice) {
        _controller = controller;
        _inputVoice = inputVoice;
        _environment = environment;
    }

    @Override
    public ITranslationController controller() {
        return _controller;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public IVoiceInputContext inputVoice() {
        return _inputVoice;
    }

    @Override
    public String getMyTranslateLanguage() {
        // Looked up through HPLanguageHelper on every call instead of being stored at
        // construction.
        return HPLanguageHelper.getMyTranslateLanguage(getEnvironment());
    }
}
