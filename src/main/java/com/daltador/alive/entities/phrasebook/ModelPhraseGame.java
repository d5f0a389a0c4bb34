/*
 * Phrase model for the game input. getMode reads the controller's game flags to pick a mode, and
 * parseData builds the display lines for that mode. Normal mode uses the base parsing. Otherwise,
 * playback is placed at the top and only the translation in the controller's phrasebook language
 * is shown. When both are present, the transcription goes on the first line and the text on the
 * second.
 */
package com.daltador.alive.entities.phrasebook;

import android.text.TextUtils;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.PhraseTranslation;
import com.daltador.alive.common.media.EPlayPosition;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookGameController;

import java.util.List;

public class ModelPhraseGame extends ModelAbstractPhrase {
    private IPhrasebookGameController _controller;

    public ModelPhraseGame(IPhrasebookGameController controller, IModelPhrasebook phraseBook, JPhrase phrase) {
        super(phraseBook, phrase);
        _controller = controller;
    }

    @Override
    protected IPhrasebookGameController getController() {
        return _controller;
    }

    // 0 - no game, 1 - game exists, 2 - game is running
    @Override
    protected int getMode() {
        // The running flag is read only when a game exists, so a running flag without an existing
        // game still yields normal mode.
        return getController().isGameExist() ? (getController().isGameRunning() ? SHOW_MODE_GAME_STARTED : SHOW_MODE_GAME) : SHOW_MODE_NORMAL;
    }

    @Override
    protected void parseData(int mode) {
        if (mode == SHOW_MODE_NORMAL) {
            parseDefault();
        } else {
            _playPosition = EPlayPosition.TOP;
            String language = getController().getPhrasebookLanguage(getPhrasebook());
            PhraseTranslation translation = getPhrase().getTranslations().get(language);
            // Both lines are cleared first, so a phrase with no translation in this language ends
            // with two null lines instead of stale text.
            _firstLine = null;
            _secondLine = null;
            if (translation != null) {
                // The phrase style is consulted only while the game is running. Before the start,
                // style is null and any transcription is shown; while running, a style without
                // TRANSCRIPTION hides it, and the text moves up to the first line.
                List<EPhraseBookContentOrder> style = (mode == SHOW_MODE_GAME_STARTED) ? getPhraseStyle() : null;
                String transcription = (style == null || style.contains(EPhraseBookContentOrder.TRANSCRIPTION)) ? (translation.getTranscription()) : (null);
                String text = translation.getText();
                if (!TextUtils.isEmpty(transcription)) {
                    _firstLine = prepareText(transcription, language, EPhraseBookContentOrder.TRANSCRIPTION);
                    if (!TextUtils.isEmpty(text)) {
                        // _secondLine is always null here, so appendLine starts the second line
                        // from nothing.
                        _secondLine = appendLine(_secondLine, translation.getText(), language, EPhraseBookContentOrder.TEXT);
                    }
                } else if (!TextUtils.isEmpty(text)) {
                    _firstLine = prepareText(text, language, EPhraseBookContentOrder.TEXT);
                }
            }
        }
    }
}
