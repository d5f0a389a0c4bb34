/*
 * Shows the values of CurrentLocationHelper.ECurrentLocation in a plain BaseAdapter, one text row
 * per value labelled by CurrentLocationHelper.getText. The developer setting isAdvancedConnection
 * is read once at construction, and filterLocations only enters its loop when that setting is off.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.CurrentLocationHelper;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterCurrentLocation extends BaseAdapter {

    private final LayoutInflater _layoutInflater;
    private final boolean _isAdvancedConnection;

    private List<CurrentLocationHelper.ECurrentLocation> _items;

    public AdapterCurrentLocation(Context context) {
        _layoutInflater = LayoutInflater.from(context);
        _isAdvancedConnection = AppConfig.getInstance().getSettingsDeveloper().isAdvancedConnection();
        // The values are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size.
        _items = new ArrayList<CurrentLocationHelper.ECurrentLocation>(Arrays.asList(CurrentLocationHelper.ECurrentLocation.values()));
        filterLocations(_items);
    }

    private void filterLocations(List<CurrentLocationHelper.ECurrentLocation> locations) {
        if (!_isAdvancedConnection) {
            for (int index = locations.size() - 1; index >= 0; index --) {
            }
        }
    }

    /**
     * The caller's list is stored and filtered as is, without being copied.
     */
    public void setItems(List<CurrentLocationHelper.ECurrentLocation> items) {
        _items = items;
        filterLocations(_items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public CurrentLocationHelper.ECurrentLocation getItem(int position) {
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
        CurrentLocationHelper.ECurrentLocation item = getItem(position);
        // Each call inflates a fresh control_text row without a parent.
        View view = _layoutInflater.inflate(R.layout.control_text, null);

        ((TextView)view.findViewById(R.id.txtValue)).setText(CurrentLocationHelper.getText(item));
        return view;
    }
}
