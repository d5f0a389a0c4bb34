/*
 * Category node in a phrasebook tree, acting both as a category and as a list entry. Its children
 * are parsed through the owning phrasebook on the first getSubItems call and then cached. The
 * expanded flag is local state that only expand changes. The category text serves as both the
 * display text and the sort key.
 */
package com.daltador.alive.entities.phrasebook;

import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;

import java.util.List;

public class ModelPhrasebookCategory implements IModelPhrasebookCategory, IModelPhrasebookEntry {
    private final IModelPhrasebook _phrasebook;
    private final JPhrasebookCategory _category;
    private List<IModelPhrasebookEntry> _subItems;
    private boolean _isExpanded;

    public ModelPhrasebookCategory(IModelPhrasebook phraseBook, JPhrasebookCategory category) {
        _phrasebook = phraseBook;
        _category = category;
    }

    protected JPhrasebookCategory getCategory() {
        return _category;
    }

    public IModelPhrasebook getPhrasebook() {
        return _phrasebook;
    }

    @Override
    public String getSortKey() {
        return getCategory().getText();
    }

    @Override
    public List<IModelPhrasebookEntry> getSubItems() {
        // Parsing runs once per instance; if parse returns null, the next call parses again.
        if (_subItems == null) {
            _subItems = getPhrasebook().parse(getCategory().getSubItems());
        }
        return _subItems;
    }

    @Override
    public CharSequence getText() {
        return getCategory().getText();
    }

    @Override
    public int getId() {
        return getCategory().getId();
    }

    @Override
    public void expand(boolean value) {
        _isExpanded = value;
    }

    @Override
    public boolean isPhrase() {
        return false;
    }

    @Override
    public boolean isExpanded() {
        return _isExpanded;
    }

    public JPhrasebookCategory toJSON() {
        return getCategory();
    }

    @Override
    public void bindImage(ImageView imageView) {
        // Categories have no picture, so the supplied view is hidden rather than left showing
        // whatever it held.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public EPhrasebookEntry getType() {
        return EPhrasebookEntry.CATEGORY;
    }
}
