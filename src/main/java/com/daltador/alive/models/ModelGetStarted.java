/*
 * Holds the header, note and image resource for one page of a get-started sequence, plus an
 * adjustable gravity for the note text.
 */
package com.daltador.alive.models;

import android.view.Gravity;

public class ModelGetStarted {
    private final String _header;
    private final String _note;
    private final int _img;
    /**
     * Defaults to left alignment unless setGravityNote overrides it.
     */
    private int _gravityNote = Gravity.LEFT;

    public ModelGetStarted(String header, String note, int img) {
        _header = header;
        _note = note;
        _img = img;
    }

    public String getHeader() {
        return _header;
    }

    public String getNote() {
        return _note;
    }

    public int getImg() {
        return _img;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ModelGetStarted setGravityNote(int gravityNote) {
        _gravityNote = gravityNote;
        return this;
    }

    public int getGravityNote() {
        return _gravityNote;
    }
}
