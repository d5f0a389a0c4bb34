/*
 * Holds a list of comment objects together with one separately stored winner comment, both taken
 * as given by the constructor.
 */
package com.daltador.moment.models;

import com.daltador.moment.jemodels.JEMomentObject;

import java.util.List;

public class MomentCommentsStructure {

    private List<JEMomentObject> _items;
    private JEMomentObject       _winnerComment;

    public MomentCommentsStructure(JEMomentObject winnerComment,
                                   List<JEMomentObject> items) {
        this._winnerComment = winnerComment;
        this._items = items;
    }

    public List<JEMomentObject> getItems() {
        return _items;
    }

    public JEMomentObject getWinnerComment() {
        return _winnerComment;
    }

    /**
     * A null list also counts as empty, so callers can test this before reading getItems.
     */
    public boolean isEmpty() {
        return _items == null || _items.isEmpty();
    }
}
