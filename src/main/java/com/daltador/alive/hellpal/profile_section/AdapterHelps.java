/*
 * Backs the help list in a RecyclerView, with view controllers built by ViewFactoryHelps,
 * single-item append and replace operations, and a diff callback for bulk merges that compares
 * items by ModelHelp.equals.
 */
package com.daltador.alive.hellpal.profile_section;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractSimpleAdapter;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;

import java.util.List;

public class AdapterHelps extends AbstractSimpleAdapter<IViewControllerHelpItem, ViewFactoryHelps, ModelHelp> {

    AdapterHelps(ViewFactoryHelps viewFactory, int initialCapacity) {
        super(viewFactory, initialCapacity);
    }

    /**
     * Appends to the end and reports an insertion at the new last position, for example position 3
     * when the list grows to four items.
     */
    public void addItem(ModelHelp item) {
        getItems().add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    public List<ModelHelp> getLisItems() {
        return getItems();
    }

    /**
     * Finds the first item whose entry id (the hash of the help's path) matches, replaces it at
     * the same position and reports a change there, so the row is rebound without moving.
     */
    public void updateItem(ModelHelp modelHelp) {
        List<ModelHelp> items = getLisItems();

        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getEntryId() == modelHelp.getEntryId()) {
                index = i;
                break;
            }
        }

        items.remove(index);
        items.add(index, modelHelp);

        notifyItemChanged(index);
    }

    @Override
    protected IViewControllerHelpItem createUnsupportedView(ViewGroup parent) {
        return ViewListItemEmpty.viewHelp(parent, R.layout.list_item_empty);
    }

    @Override
    protected DiffResultCallback<ModelHelp> getDiffCallback(final List<ModelHelp> oldList, final List<ModelHelp> newList) {
        return new DiffResultCallback<ModelHelp>(oldList, newList) {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Contents count as equal when id, title and description match. Category changes
                // alone do not trigger a rebind.
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            }
        };
    }
}
