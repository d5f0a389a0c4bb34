/*
 * Phrase model for the moment input: it keeps the moment-specific controller but exposes it to the
 * base class as a plain phrasebook controller, and it uses a constant mode of 0.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookMomentController;

public class ModelPhraseMoment extends ModelAbstractPhrase {
    private final IPhrasebookMomentController _controller;

    public ModelPhraseMoment(IPhrasebookMomentController controller, IModelPhrasebook phraseBook, JPhrase phrase) {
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
