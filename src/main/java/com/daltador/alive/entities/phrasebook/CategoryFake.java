/*
 * A category row that holds a caller-supplied list of child entries, an image resource id and an
 * expanded flag. Every instance reports type CATEGORY and id 0, sorts by its text, and changes its
 * expanded state only through expand.
 */
package com.daltador.alive.entities.phrasebook;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class CategoryFake implements IModelPhrasebookCategory, IModelPhrasebookEntry{
    private final int _imgId;
    private CharSequence _text;
    private List<IModelPhrasebookEntry> _subItems;
    private boolean _isExpanded;

    public CategoryFake(CharSequence text, List<IModelPhrasebookEntry> subItems) {
        // The image resource id defaults to 0 when none is given.
        this(text, 0, subItems);
    }

    public CategoryFake(CharSequence text, int imgId, List<IModelPhrasebookEntry> subItems) {
        _imgId = imgId;
        _text = text;
        _subItems = subItems;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public EPhrasebookEntry getType() {
        return EPhrasebookEntry.CATEGORY;
    }

    @Override
    public CharSequence getText() {
        return _text;
    }

    @Override
    public String getSortKey() {
        // The CharSequence text is converted to a String, so styled text sorts by its plain
        // characters.
        return getText().toString();
    }

    @Override
    public void bindImage(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(_imgId);
    }

    @Override
    public boolean isExpanded() {
        return _isExpanded;
    }

    @Override
    public boolean isPhrase() {
        return false;
    }

    @Override
    public void expand(boolean isChecked) {
        _isExpanded = isChecked;
    }

    @Override
    public List<IModelPhrasebookEntry> getSubItems() {
        // Returns the list given to the constructor, not a copy.
        return _subItems;
    }
}
