/*
 * Provides the same lazily built translation, voice and phrasebook helpers as the chat context,
 * but for moments, working from an account environment instead of a chat room. The voice context
 * is built once and shared by the translation and phrasebook helpers.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.entities.phrasebook.PhrasesModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.servers.AppServices;

public class InputMomentsContext implements IMomentInputContext{

    private IHPAccountEnvironment _environment;
    private ITranslationInputContext _inputTranslation;
    private IVoiceInputContext _inputVoice;
    private InputPhrasebookContext _inputPhrasebook;
    private IPhrasebookController _phrasebookController;

    public InputMomentsContext(IHPAccountEnvironment environment) {
        _environment = environment;
        // The controller is built once, here, with the phrases module for this environment, so the
        // phrasebook context created later uses it.
        this._phrasebookController = new PhrasebookMomentsController(environment, PhrasesModule.getInstance(environment));
    }

    @Override
    public ITranslationInputContext inputTranslation() {
        if (_inputTranslation == null) {
            _inputTranslation = new InputTranslationContext(getEnvironment(), new ControllerTranslationMoment(getEnvironment()), inputVoice());
        }
        return _inputTranslation;
    }

    @Override
    public IVoiceInputContext inputVoice() {
        if (_inputVoice == null) {
            _inputVoice = new InputVoiceContext(getEnvironment(), this::getAudioSettings);
        }
        return _inputVoice;
    }

    @Override
    public InputPhrasebookContext inputPhrasebook() {
        if (_inputPhrasebook == null) {
            // Uses FULL_SCREEN mode, whereas the chat context takes the two-argument constructor,
            // which picks SIMPLE.
            _inputPhrasebook = new InputPhrasebookContext(_phrasebookController, inputVoice(), EPhraseInputMode.FULL_SCREEN);
        }
        return _inputPhrasebook;
    }

    public String getTranslationLanguage() {
        return  HPLanguageHelper.getMyTranslateLanguage(this.getEnvironment());
    }

    private IAudioSettings getAudioSettings() {
        // Audio limits for moments come from the post settings of the remote config, read again on
        // each call through the method reference.
        return AppServices.getRemoteConfigService().getPostSettings().getMediaSettings().getAudio();
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }
}
