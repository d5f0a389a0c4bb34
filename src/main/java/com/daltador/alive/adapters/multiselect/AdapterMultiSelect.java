/*
 * Sectional list adapter that lets the user pick up to a fixed number of items, tracked by each
 * model's string key rather than by row index. Each row's MultiSelectController reports toggles
 * through onSelectionChanged, and the tap listener refuses to toggle an unselected row once the
 * cap is reached. A committed copy of the selection lets restore() roll back edits made since the
 * last applyChanges() or setSelections(). After every toggle, any registered listener receives the
 * selected count and the maximum.
 */
package com.daltador.alive.adapters.multiselect;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.daltador.alive.ui.custom.SectionalListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AdapterMultiSelect<T extends IMultiSelectModel & SectionalListView.ISortedByLanguageItem> extends SectionalListView.SectionalListAdapter<T> implements IMultiSelectControllerListener {

    /**
     * Committed copy of the selected keys; restore() rebuilds the current selection from it.
     */
    private Set<String> _prevPositions;
    /**
     * Keys from getKey() of the currently selected models; the count never grows past
     * _maxSelectionCount through the methods below.
     */
    private Set<String> _positions;
    private final int _maxSelectionCount;
    protected final Context _context;
    private IAdapterMultiSelectListener _listener;

    public AdapterMultiSelect(Context context, int maxSelectionCount) {
        this._prevPositions = new HashSet<>();
        this._positions = new HashSet<>();
        this._context = context;
        this._maxSelectionCount = maxSelectionCount;
    }

    public int getMaxSelectionCount() {
        return _maxSelectionCount;
    }

    /**
     * Returns this so it can be chained with setListView.
     */
    public AdapterMultiSelect setListener(IAdapterMultiSelectListener listener) {
        this._listener = listener;
        return this;
    }
    /**
     * Row taps toggle selection only after this installs the click listener on the list.
     */
    public AdapterMultiSelect setListView(SectionalListView listView) {
        listView.setOnItemClickListener(_clickListener);
        return this;
    }

    public void applyChanges() {
        // A new copy is made so that later edits to _positions leave the committed snapshot
        // unchanged.
        this._prevPositions = new HashSet<>(this._positions);
    }

    @Override
    public void restore() {
        // The selection is replaced with a copy of the snapshot before the base class restores its
        // own state.
        this._positions = new HashSet<>(this._prevPositions);
        super.restore();
    }

    /**
     * Walks getAllItems() in order and stops once every selected key has matched. For example,
     * keys {a,b} and items a,c,b,d give [a,b] and stop at b. A key with no matching item keeps the
     * scan running to the end.
     */
    public List<T> getSelectedModels() {
        List<T> list = new ArrayList<>();
        if (_positions.size() > 0) {
            for (T model : getAllItems()) {
                if (_positions.contains(model.getKey())) {
                    list.add(model);
                    if (_positions.size() == list.size()) break;
                }
            }
        }
        return list;
    }

    /**
     * Sets with more keys than the cap are cut to the first max keys in the set's iteration order.
     * For example, with max 2, three keys become two, and with max 0 the result is empty. A set
     * within the cap is kept as the same object, so later toggles and resetSelections change the
     * caller's set. The result is committed at once.
     */
    public void setSelections(Set<String> selections) {
        if(selections.size() > getMaxSelectionCount()) {
            Set<String> set = new HashSet<>();
            if (getMaxSelectionCount() > 0){
                int i = 0;
                for (String key: selections) {
                    set.add(key);
                    i++;
                    if (i == getMaxSelectionCount())
                        break;
                }
            }
            selections = set;
        }
        this._positions = selections;
        applyChanges();
        notifyDataSetChanged();
    }

    /**
     * Only the current set is cleared; restore() brings back the committed keys until applyChanges
     * is called.
     */
    public void resetSelections() {
        this._positions.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T model = getItem(position);
        MultiSelectController selectController = null;
        // The controller is created once per row view and kept in its tag, so recycled views reuse
        // it.
        if (convertView == null) {
            selectController = model.createMultiSelectController(_context);
            selectController.setMultiSelectListener(this);
            selectController.getView().setTag(selectController);
        } else
            selectController = (MultiSelectController) convertView.getTag();

        // Passes whether this row is selected and whether the cap is reached, so every row can
        // reflect a full selection.
        selectController.setModel(model, position, _positions.contains(model.getKey()), _positions.size() == _maxSelectionCount);
        return selectController.getView();
    }

    /**
     * Returns the index within getSortedItems(). It returns 0 both when nothing matches and when
     * the first item is selected.
     */
    public int getFirstSelectedPosition() {
        if (_positions.size() > 0) {
            List<T> items = getSortedItems();
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                if (_positions.contains(item.getKey()))
                    return i;
            }
        }
        return 0;
    }

    public Pair<Integer, Integer> getSelectionInfo() {
        // first is the selected count, second is the maximum.
        return new Pair<>(_positions.size(), _maxSelectionCount);
    }
    @Override
    public boolean onSelectionChanged(int position, boolean isSelected) {
        final T model = getItem(position);
        if (isSelected) {
            // Adding a key only happens below the cap. A full refresh happens when the cap is
            // reached, so the other rows redraw with isMaxSelected true.
            if (_positions.size() < _maxSelectionCount) {
                _positions.add(model.getKey());
                if (_positions.size() == _maxSelectionCount)
                    notifyDataSetChanged();
            }
        } else {
            _positions.remove(model.getKey());
            // A removal that leaves the count below the cap refreshes all rows. For example, with
            // max 3, going from 3 to 2 lets the other rows become selectable again.
            if (_positions.size() < _maxSelectionCount)
                notifyDataSetChanged();
        }

        if (_listener != null) _listener.onSelectionChanged(getSelectionInfo());

        // A false result makes the controller set its checkbox back; the count stays within the
        // cap, so this returns true.
        return _positions.size() <= _maxSelectionCount;
    }

    private SectionalListView.OnItemClickListener _clickListener = new SectionalListView.OnItemClickListener() {
        @Override
        public void onItemClick(Adapter adapter, View view, int position, long id) {
            // When the cap is full, only an already selected item can be tapped, which lets the
            // user deselect it.
            if (_positions.size() < _maxSelectionCount || _positions.contains(getItem(position).getKey())) {
                Object tag = view.getTag();
                if (tag instanceof MultiSelectController)
                    ((MultiSelectController) tag).switchSelection();
            }
        }
    };
}
