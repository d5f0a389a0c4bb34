/*
 * A generic RecyclerView adapter that maps each model's type to a registered controller prototype.
 * The prototype builds a fresh controller for each new row, and onBindViewHolder hands that
 * controller its model. All models live in one list. Each mutating method renumbers every model
 * from the changed index to the end, so a model's stored positionInList matches its index, and
 * then sends the matching fine-grained notification. registerPrototype has to be called for each
 * model type before rows of that type are created.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.adapters.IAdapterWithOrder;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.IModelPrototype;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerAdvanced extends RecyclerView.Adapter implements IAdapterWithOrder {

    private Context _context;
    private List<IModelPrototype> _listItems;
    /**
     * Keyed by model type. getItemViewType returns that type, so the viewType passed to
     * onCreateViewHolder is looked up here.
     */
    private Map<Integer, IControllerPrototype> _prototypes;

    public AdapterRecyclerAdvanced(Context context) {
        _context = context;
        _listItems = new ArrayList<>();
        _prototypes = new HashMap<>();
    }

    public void registerPrototype(IModelPrototype model, IControllerPrototype prototype) {
        // Only the sample model's type is used, and a second registration for the same type
        // replaces the first.
        _prototypes.put(model.getType(), prototype);
    }

    /**
     * Returns the internal list itself, so edits made through it skip renumbering and
     * notifications.
     */
    public List<IModelPrototype> getListItems() {
        return _listItems;
    }

    private IModelPrototype getItem(int position) {
        if (_listItems.size() > position) {
            return _listItems.get(position);
        }
        return null;
    }

    public void setItems(List<IModelPrototype> listItems) {
        // setItems is only accepted on an empty adapter, for example right after clear(); filling
        // a non-empty list goes through addItems.
        if (_listItems == null || _listItems.size() > 0) {
            throw new IllegalArgumentException("Invalid current items size. Size must be 0. Use addItems method.");
        }

        // Copies the caller's list so later changes to it do not reach the adapter.
        _listItems = new ArrayList<>(listItems);
        updateModelsPosition(0);

        notifyDataSetChanged();
    }

    public void removeInPositions(int position) {
        _listItems.remove(position);
        // Items after the removed one shift down by one, so they are renumbered from the same
        // index.
        updateModelsPosition(position);

        notifyItemRemoved(position);
    }

    public void replaceInPosition(int position, IModelPrototype item) {
        // A position equal to the size passes this check and then returns quietly on the next
        // check; only larger positions throw.
        if (position > _listItems.size()) {
            throw new ArrayIndexOutOfBoundsException("Advanced Adapter");
        }
        if (_listItems == null || position >= _listItems.size()) {
            return;
        }
        _listItems.set(position, item);
        updateModelsPosition(position);
        notifyItemChanged(position);
    }

    public void replaceInPosition(int position, List<IModelPrototype> items) {
        if (_listItems == null || position >= _listItems.size()) {
            return;
        }

        // One item is swapped for several. For example, replacing index 2 with three items removes
        // one and inserts three at index 2, so later items shift by two, and renumbering starts at
        // 2.
        _listItems.remove(position);

        notifyItemRemoved(position);

        _listItems.addAll(position, items);

        updateModelsPosition(position);

        notifyItemRangeInserted(position, items.size());
    }

    public void addItem(int position, IModelPrototype item) {
        _listItems.add(position, item);
        updateModelsPosition(position);

        notifyItemInserted(position);
    }

    public void addItem(IModelPrototype item) {
        _listItems.add(item);
        updateModelsPosition(_listItems.size() - 1);

        // updateModelsPosition has just set this item's position to size - 1, which is where it
        // was inserted.
        notifyItemInserted(item.getPositionInList());
    }

    public void addItems(List<IModelPrototype> items) {
        _listItems.addAll(items);

        // The index of the first appended item: with 5 existing and 3 new items, the size is 8 and
        // the range starts at 5.
        int position = _listItems.size() - items.size();
        updateModelsPosition(position);

        notifyItemRangeInserted(position, items.size());
    }

    public void addItems(int position, List<IModelPrototype> items) {
        _listItems.addAll(position, items);
        updateModelsPosition(position);

        notifyItemRangeInserted(position, items.size());
    }

    public void clear() {
        _listItems.clear();
        notifyDataSetChanged();
    }

    private void updateModelsPosition(int from) {
        for (int i = from; i < _listItems.size(); i++) {
            _listItems.get(i).setPositionInList(i);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return _listItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return _listItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IControllerPrototype itemController = null;
        try {
            // The registered prototype creates a fresh controller for this view type, and its view
            // becomes the row.
            itemController = _prototypes.get(viewType).createInstance();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        View view = itemController.getView();
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IModelPrototype model = getItem(position);

        // Expects each row view's tag to hold its controller, which receives the model together
        // with the bound position.
        IControllerPrototype controller = (IControllerPrototype) holder.itemView.getTag();
        controller.setModel(model, position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the adapter positions.
        return position;
    }

    @Override
    public void sort() {

    }

    /**
     * The holder stores nothing of its own; the controller is reached through the view tag.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
