/*
 * Shows test entries as two-line rows with alternating backgrounds in a list view. Entries are
 * inserted at chosen positions or cleared, and each such change notifies the view so it redraws.
 * getView reuses recycled rows through a holder kept in the row's tag; the holder inflates its
 * layout lazily and fills both text fields from the entry.
 */
package com.daltador.alive.analytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltador.alive.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterAutoTests extends BaseAdapter {

    private List<ITestEntry> _entries;
    private final Context _context;

    public AdapterAutoTests(Context context) {
        _context = context;
        _entries = new ArrayList<>();
    }

    /**
     * The index must lie between 0 and the current count, or the list throws
     * IndexOutOfBoundsException; index 0 puts the new entry on top.
     */
    public void addEntry(int index, ITestEntry entry) {
        _entries.add(index, entry);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _entries.size();
    }

    public void clear() {
        _entries.clear();
        notifyDataSetChanged();
    }

    @Override
    public ITestEntry getItem(int position) {
        // Positions at or past the end yield null instead of throwing.
        return _entries.size() > position ? _entries.get(position) : null;
    }

    /**
     * Returns the live backing list, so changes made through it skip notifyDataSetChanged.
     */
    public List<ITestEntry> getEntries() {
        return _entries;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ITestEntry entry = getItem(position);
        ControllerTestEntry controllerTestEntry;
        // A new holder inflates its row on the first getView call; a recycled row carries its
        // holder in the tag that getView set when the row was inflated.
        if (convertView == null) {
            controllerTestEntry = new ControllerTestEntry();
        } else {
            controllerTestEntry = (ControllerTestEntry)convertView.getTag();
        }
        // Odd positions get gray and even ones white; the color is set on every bind because a
        // recycled row keeps the color of its old position.
        if (position % 2 != 0) {
            controllerTestEntry.getView().setBackgroundResource(R.color.lrp_gray7_transparency);
        } else {
            controllerTestEntry.getView().setBackgroundResource(R.color.lrp_white);
        }

        controllerTestEntry.setModel(entry);
        return controllerTestEntry.getView();
    }

    public class ControllerTestEntry {

        private View _view;
        private ITestEntry _model;
        private TextView _txt1;
        private TextView _txt2;

        public View getView() {
            if (_view == null) {
                _view = LayoutInflater.from(_context).inflate(R.layout.layout_autotest_entry, null);
                _view.setTag(this);
                loadControls();
            }
            return _view;
        }

        private void loadControls() {
            _txt1 = (TextView)_view.findViewById(R.id.txt1);
            _txt2 = (TextView)_view.findViewById(R.id.txt2);
        }

        public void setModel(ITestEntry entry) {
            _model = entry;
            _txt1.setText(entry.getText1());
            _txt2.setText(_model.getText2());
        }
    }
}
