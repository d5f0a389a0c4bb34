/*
 * Supplies interest categories as rows for an AdapterOrdering list, one inflated text label per
 * entry. The _items list is the only state: addItem, removeItem, setItems and mergeItems change it
 * and notify, and onOrderChanged rebuilds it from the controllers tagged on the reordered views.
 * Each row view keeps its ControllerInterests as its tag, so recycled views reuse their
 * controller.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.AdapterOrdering;
import com.daltador.alive.servers.web.entities.JInterestEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterMomentsCategories extends AdapterOrdering
{
    private final Context    _context;
    private final LayoutInflater _inflater;
    private final boolean _isEditMode;
    /**
     * Replaced rather than edited by setItems and mergeItems, so a list obtained earlier from
     * getItems no longer reflects the adapter after those calls.
     */
    private List<JInterestEntry> _items = new ArrayList<JInterestEntry>();


    public AdapterMomentsCategories(Context context)
    {
        this(context, false);
    }

    public AdapterMomentsCategories(Context context, boolean isEditMode)
    {
        this._context = context;
        this._inflater = LayoutInflater.from(context);
        this._isEditMode = isEditMode;
    }

    public void addItem(JInterestEntry item)
    {
        _items.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(JInterestEntry item)
    {
        // Removes the first entry equal to item; if none matches, the list is unchanged but the
        // view still refreshes.
        _items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Keeps existing entries whose code appears in incomeItems, in their current order, then
     * appends incoming entries whose code was not already present. For example, current [A, B, C]
     * and incoming [C, D, A] give [A, C, D]: B is dropped, A and C keep their old objects and
     * places, and D is added. An empty incomeItems clears the list.
     */
    public void mergeItems(List<JInterestEntry> incomeItems) {
        List<JInterestEntry> result = new ArrayList<>();
        Set<Object> codeSet = new HashSet<>();
        Set<Object> mergedSet = new HashSet<>();
        for (JInterestEntry item : incomeItems) {
            codeSet.add(item.getCode());
        }
        for (JInterestEntry item : this._items) {
            if (codeSet.contains(item.getCode())) {
                result.add(item);
                mergedSet.add(item.getCode());
            }
        }
        for (JInterestEntry item : incomeItems) {
            if (!mergedSet.contains(item.getCode())) {
                result.add(item);
            }
        }
        _items = result;
        notifyDataSetChanged();
    }

    public void setItems(List<JInterestEntry> items)
    {
        // Copies the list so later changes made by the caller don't reach the adapter.
        _items = new ArrayList<JInterestEntry>(items);
        notifyDataSetChanged();
    }


    @Override
    public int getCount()
    {
        return _items.size();
    }

    @Override
    public JInterestEntry getItem(int pos)
    {
        // Positions at or past the end give null instead of throwing.
        if (_items.size() > pos) {
            return _items.get(pos);
        }
        return null;
    }

    @Override
    public long getItemId(int pos)
    {
        // The position is the id, so ids follow rows rather than entries.
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
        JInterestEntry model = getItem(position);
        ControllerInterests controller;
        View targetView;

        // A new row inflates its own view and stores the controller as its tag; a recycled view
        // reuses the controller already tagged on it.
        if (convertView == null) {
            controller = new ControllerInterests();

            targetView = controller.getView();
            targetView.setTag(controller);

        } else {
            controller = (ControllerInterests) convertView.getTag();
            targetView = convertView;
        }

        controller.setModel(model);

        return targetView;
    }

    /**
     * Takes each view's entry through the controller on its tag, so the new item order follows
     * newOrder; setItems then copies the list and refreshes.
     */
    @Override
    public void onOrderChanged(List<View> newOrder)
    {
        List<JInterestEntry> newModels = new ArrayList<>();
        for (View view : newOrder) {
            ControllerInterests controller = (ControllerInterests)view.getTag();
            newModels.add(controller._model);
        }
        setItems(newModels);
    }

    public List<JInterestEntry> getItems() {
        // Returns the live list, not a copy.
        return _items;
    }

    public class ControllerInterests implements View.OnClickListener, View.OnLongClickListener
    {
        private View _view;
        private JInterestEntry _model;
        private TextView _txtValue;


        public ControllerInterests()
        {

        }

        /**
         * Inflates on the first call only; setModel relies on this having run, because _txtValue
         * is looked up here.
         */
        public View getView()
        {
            if (_view == null) {
                _view = _inflater.inflate(R.layout.layout_moment_category, null);
                loadControls();
            }
            return _view;
        }

        public void setModel(JInterestEntry model)
        {
            this._model = model;

            _txtValue.setText(model.getText());
        }

        private void loadControls()
        {
            _txtValue = (TextView) _view.findViewById(R.id.txtValue);
        }

        @Override
        public void onClick(View view)
        {
        }

        @Override
        public boolean onLongClick(View view)
        {
            return false;
        }
    }
}
