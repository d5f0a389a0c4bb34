/*
 * Supplies a chat screen's input area with a per-chat draft store and with translation, voice and
 * phrasebook helpers, all derived from one chat room model. restorePreviousText and saveText key
 * the draft by chat id in the account's user config. Each helper getter builds its object on first
 * call and returns the same instance afterwards, and the translation and phrasebook helpers both
 * reuse the single voice context. The helper getters read the model through getDialogue, so a
 * subclass that overrides it changes which model they use.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import android.text.SpannableStringBuilder;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.hp_interfaces.IAudioSettings;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.chat.IChatRoomModel;

public class InputChatContext implements IChatInputContext{

    private IChatRoomModel _dialogue;
    private ITranslationInputContext _inpuTranslation;
    private IVoiceInputContext _inputVoice;
    private InputPhrasebookContext _inputPhrasebook;

    public InputChatContext(IChatRoomModel dialogue) {
        _dialogue = dialogue;
    }

    protected IChatRoomModel getDialogue() {
        return _dialogue;
    }

    @Override
    public CharSequence restorePreviousText() {
        // Stays empty when the chat id is empty, when no draft is stored, or when any step throws;
        // failures are logged and never reach the caller.
        CharSequence text = "";
        try {
            String key = getDialogue().getChatId();
            if (!StringHelper.isEmpty(key)) {
                String result = getDialogue().getEnvironment().getUserConfig().getChatText(key);
                if (!StringHelper.isEmpty(result)) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(result);
                    // Turns substrings matching the smile mask into spans from SmileSpanCreator,
                    // so a restored draft shows them as smiles instead of the plain matched text.
                    TextFormatter.format(sb, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                    text = sb;
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return text;
    }

    @Override
    public void saveText(CharSequence text) {
        // A null draft leaves the stored one untouched, but an empty CharSequence is saved as an
        // empty string and overwrites it.
        if (text == null)
            return;
        String key = getDialogue().getChatId();
        if (!StringHelper.isEmpty(key)) {
            try {
                getDialogue().getEnvironment().getUserConfig().setChatText(key, text.toString());
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }

    @Override
    public ITranslationInputContext inputTranslation() {
        if (_inpuTranslation == null) {
            // inputVoice() is called here so that translation input shares the voice context
            // returned by inputVoice itself.
            _inpuTranslation = new InputTranslationContext(getDialogue().getEnvironment(), new ControllerTranslationChat(getDialogue()), inputVoice());
        }
        return _inpuTranslation;
    }

    @Override
    public IVoiceInputContext inputVoice() {
        if (_inputVoice == null) {
            // The method reference defers the lookup, so the voice context reads the audio
            // settings again on each use instead of keeping one snapshot.
            _inputVoice = new InputVoiceContext(getDialogue().getEnvironment(), this::getAudioSettings);
        }
        return _inputVoice;
    }

    @Override
    public InputPhrasebookContext inputPhrasebook() {
        if (_inputPhrasebook == null) {
            _inputPhrasebook = new InputPhrasebookContext(getDialogue().phrasebookController(), inputVoice());
        }
        return _inputPhrasebook;
    }

    @Override
    public String getTranslationLanguage() {
        return getDialogue().getTranslateLanguage();
    }

    private IAudioSettings getAudioSettings() {
        return AppServices.getRemoteConfigService().getChatSettings().getMediaSettings().getAudio();
    }

    public IHPAccountEnvironment getEnvironment() {
        return getDialogue().getEnvironment();
    }
    @Override
    public void setStickersTab(int index) {
        getEnvironment().getUserConfig().setStickersTab(index);
    }

    /**
     * Reads the field directly rather than getDialogue; in InputChatGameContext both refer to the
     * same object, because the constructor passes it to super.
     */
    @Override
    public boolean isOffline() {
        return _dialogue.isOfflineWithMessage();
    }


}
