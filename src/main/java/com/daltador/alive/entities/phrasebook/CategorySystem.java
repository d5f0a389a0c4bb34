/*
 * A fixed category row of type SYSTEM identified only by its text: it has id 0, hides its image,
 * ignores expand and reports no children.
 */
package com.daltador.alive.entities.phrasebook;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class CategorySystem implements IModelPhrasebookCategory, IModelPhrasebookEntry {
    private final String _text;

    public CategorySystem(String text) {
        _text = text;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public EPhrasebookEntry getType() {
        return EPhrasebookEntry.SYSTEM;
    }

    @Override
    public String getText() {
        return _text;
    }

    @Override
    public String getSortKey() {
        return getText();
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public boolean isPhrase() {
        return false;
    }

    /**
     * Does nothing, so isExpanded stays false.
     */
    @Override
    public void expand(boolean isChecked) {

    }

    @Override
    public void bindImage(ImageView imageView) {
        imageView.setVisibility(View.GONE);
    }

    @Override
    public List<IModelPhrasebookEntry> getSubItems() {
        // A new empty list is built on each call, so callers may modify it without affecting this
        // row.
        return new ArrayList<>();
    }
}
