package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.models.ModelVocab;

/**
 * Common contract for vocab row controllers, so a section can hold plain entries and nested
 * sections alike.
 */
public abstract class ControllerVocabBase {
    public abstract View getView();

    public abstract void setData(ModelVocab modelVocab, int currentPosition);

    public abstract void phraseExpand(boolean expand);

    public abstract void onHide();
}
