/*
 * Recycler adapter for the mention suggestion list, built on AbstractSimpleAdapter, with rows
 * created through IViewFactoryMentions and filled with IMentionModel entries.
 */
package com.daltador.alive.ui.view_controller.mentions;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractSimpleAdapter;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;

import java.util.List;

public class AdapterSuggestion
        extends AbstractSimpleAdapter<IViewMentionItem, IViewFactoryMentions, IMentionModel> {

    AdapterSuggestion(IViewFactoryMentions factory) {
        super(factory, 256);
    }

    @Override
    protected IViewMentionItem createUnsupportedView(ViewGroup parent) {
        // Rows whose view type the factory does not handle get the plain empty list item layout.
        return ViewListItemEmpty.viewMention(parent, R.layout.list_item_empty);
    }

    /**
     * An empty list clears all rows, and any other list goes to mergeItems; a null list throws
     * from size().
     */
    public void addItems(List<IMentionModel> suggestList) {
        if (suggestList.size() == 0) {
            clearItems();
        } else {
            mergeItems(suggestList);
        }
    }
}
