package com.daltador.alive.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.models.ModelDefault;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic BaseAdapter that lets each ModelDefault item build its own row by passing position,
 * convertView and parent to the item's getView. setItems replaces the list reference and notifies
 * attached views.
 */
public class AdapterDefault extends BaseAdapter {
    private List<ModelDefault> _items = new ArrayList<ModelDefault>();

    public void setItems(List<ModelDefault> items) {
        _items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public ModelDefault getItem(int position) {
        // Positions at or past the list size return null.
        if(_items.size() > position) {
            return _items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelDefault item = getItem(position);
        return item.getView(position, convertView, parent);
    }
}
