/*
 * Gives chat input its phrasebook, voice and translation contexts, plus offline state, the
 * translation language, saved draft text and the stickers tab.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public interface IChatInputContext {
    InputPhrasebookContext inputPhrasebook();

    IVoiceInputContext inputVoice();

    ITranslationInputContext inputTranslation();

    boolean isOffline();

    String getTranslationLanguage();

    CharSequence restorePreviousText();

    void saveText(CharSequence text);

    void setStickersTab(int selectedTabIndex);
}
