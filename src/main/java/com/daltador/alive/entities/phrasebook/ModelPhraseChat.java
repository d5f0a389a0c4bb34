/*
 * Phrase model for the chat input: it supplies the base phrase class with its controller and a
 * constant mode of 0, so the display never depends on controller state.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;

public class ModelPhraseChat extends ModelAbstractPhrase {
    private final IPhrasebookController _controller;

    public ModelPhraseChat(IPhrasebookController controller, IModelPhrasebook phraseBook, JPhrase phrase) {
        super(phraseBook, phrase);
        _controller = controller;
    }

    @Override
    protected IPhrasebookController getController() {
        return _controller;
    }

    @Override
    protected int getMode() {
        return 0;
    }
}
