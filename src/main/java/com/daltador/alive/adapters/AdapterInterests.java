/*
 * Shows interests as rows, each driven by an inner controller that is stored as the row view's tag
 * and reused when the view is recycled. Edit mode is fixed at construction and decides whether
 * rows show a delete button that removes their model. mergeItems reconciles the list with a new
 * one while keeping the current order. onOrderChanged rebuilds the list from the reordered views'
 * tags.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.AdapterOrdering;
import com.daltador.alive.models.ModelInterest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterInterests extends AdapterOrdering {

    private final Context _context;
    private final LayoutInflater _inflater;

    /**
     * Replaced with a new list by mergeItems and setItems, but changed in place by addItem and
     * removeItem.
     */
    private List<ModelInterest> _items = new ArrayList<>();
    private final boolean _isEditMode;

    public AdapterInterests(Context context) {
        this(context, false);
    }

    public AdapterInterests(Context context, boolean isEditMode) {
        super();
        this._context = context;
        this._inflater = LayoutInflater.from(this._context);
        this._isEditMode = isEditMode;
    }

    public void addItem(ModelInterest value) {
        _items.add(value);
        notifyDataSetChanged();
    }

    public void removeItem(ModelInterest value) {
        _items.remove(value);
        notifyDataSetChanged();
    }

    /**
     * Matches items by code and keeps existing instances in their current order, then appends
     * unmatched new ones. Example: current [A,B,C] and values [C,D,A] keep A and C, drop B, then
     * append D, giving [A,C,D]. A code that appears twice in values and not in the current list is
     * appended twice, since old_codes only records kept items.
     */
    public void mergeItems(List<ModelInterest> values) {
        List<ModelInterest> new_items = new ArrayList<>();
        Set<String> old_codes = new HashSet<>();
        Set<String> new_codes = new HashSet<>();
        for (ModelInterest value : values) {
            new_codes.add(this.getCode(value));
        }
        for (ModelInterest value : _items) {
            if (new_codes.contains(this.getCode(value))) {
                new_items.add(value);
                old_codes.add(this.getCode(value));
            }
        }
        for (ModelInterest value : values) {
            if (!old_codes.contains(this.getCode(value))) {
                new_items.add(value);
            }
        }
        _items = new_items;
        notifyDataSetChanged();
    }

    /**
     * Assumes every model has a non-null item; otherwise merging throws.
     */
    private String getCode(ModelInterest value) {
        return value.getItem().getCode();
    }

    public void setItems(List<ModelInterest> values) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        _items = new ArrayList<>(values);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public ModelInterest getItem(int position) {
        if (_items.size() > position)
            return _items.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ModelInterest model = getItem(position);

        ControllerInterests controller;
        View v;
        // A new view gets a new controller that inflates its layout. A recycled view is assumed to
        // carry a ControllerInterests tag, which holds only for views this method created.
        if (view == null) {
            controller = new ControllerInterests();
            v = controller.getView();
            v.setTag(controller);
        } else {
            controller = (ControllerInterests) view.getTag();
            v = view;
        }

        controller.setModel(model);

        return v;
    }

    @Override
    public void onOrderChanged(List<View> viewsOrdering) {
        List<ModelInterest> new_items = new ArrayList<>();
        for (View view : viewsOrdering) {
            ControllerInterests controller;
            controller = (ControllerInterests) view.getTag();
            new_items.add(controller._model);
        }
        setItems(new_items);
    }

    public List<ModelInterest> getItems() {
        // Returns the live list, not a copy; changes made through it do not call
        // notifyDataSetChanged.
        return _items;
    }

    /**
     * Non-static inner class, so each controller uses the enclosing adapter's inflater, edit flag
     * and removeItem.
     */
    public class ControllerInterests implements View.OnClickListener, View.OnLongClickListener {
        private View _view;
        private ModelInterest _model;

        private TextView _txtValue;

        private View _btnDelete;

        /**
         * Inflates once and caches the child views; setModel needs this to have run first, or the
         * cached views are still null.
         */
        public View getView() {
            if (_view == null) {
                _view = _inflater.inflate(R.layout.layout_settings_value_interest, null);
                loadControls();
            }
            return _view;
        }

        public void setModel(ModelInterest model) {
            _model = model;

            _txtValue.setText(model.getItem().getText());

            // The long-click listener returns false, so a long press on the delete button is not
            // consumed.
            _btnDelete.setOnLongClickListener(this);
            // Each branch sets background, visibility and click listener, so a reused view never
            // keeps the other mode's state.
            if (_isEditMode) {
                _view.setBackgroundResource(R.drawable.interests_delete);
                _btnDelete.setVisibility(View.VISIBLE);
                _btnDelete.setOnClickListener(this);
            } else {
                _view.setBackgroundResource(R.drawable.interests_normal);
                _btnDelete.setVisibility(View.GONE);
                _btnDelete.setOnClickListener(null);
            }
        }

        private void loadControls() {
            _txtValue = (TextView) _view.findViewById(R.id.txtValue);

            _btnDelete = _view.findViewById(R.id.btnDelete);
        }

        @Override
        public void onClick(View v) {
            int vId = v.getId();
            // A tap on the delete button removes the row's model from the adapter, which refreshes
            // the list.
            if (vId == _btnDelete.getId()) {
                removeItem(_model);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }
}
