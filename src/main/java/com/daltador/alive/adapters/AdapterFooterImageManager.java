/*
 * Backs a list widget of local images. Each row is drawn by a new ControllerLocalImage bound to
 * its position. This adapter listens to those controllers and forwards clicks and delete taps to
 * its own IListener as plain positions. The owner sets the selected position, but setSelection
 * does not call notifyDataSetChanged, so the highlight only moves on the next redraw.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.controllers.ControllerLocalImage;
import com.daltador.alive.help_classes.ImageLocal;

import java.util.ArrayList;
import java.util.List;

public class AdapterFooterImageManager extends BaseAdapter implements ControllerLocalImage.IListener {

    private final Context _context;
    private final List<ImageLocal> _items;
    private IListener _listener;
    /**
     * Position drawn as selected; it starts at 0, so the first row is highlighted until
     * setSelection changes it.
     */
    private int _selectedPosition;

    public AdapterFooterImageManager(Context context) {
        _context = context;
        _items = new ArrayList<>();
    }

    public void setListener(IListener listener) {
        _listener = listener;
    }

    public void setItems(List<ImageLocal> items) {
        _items.clear();
        _items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<ImageLocal> imageLocal) {
        _items.addAll(imageLocal);
        notifyDataSetChanged();
    }

    public void addItem(ImageLocal imageLocal) {
        _items.add(imageLocal);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Positions at or past the end are ignored, but listeners are still notified.
        if (_items.size() > position) {
            _items.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    public List<ImageLocal> getItems() {
        return _items;
    }

    @Override
    public ImageLocal getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        if (_items.size() > position) {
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
        ImageLocal model = getItem(position);
        // A new controller and view are built on every call; convertView is not reused.
        ControllerLocalImage controller = new ControllerLocalImage(_context, model);
        controller.setPosition(position);
        controller.setListener(this);
        controller.setSelected(position == _selectedPosition);
        return controller.getView();
    }

    @Override
    public void onItemClick(ControllerLocalImage controller) {
        // With no listener set, clicks and delete taps are dropped.
        if (_listener != null) {
            _listener.onSelectionChanged(controller.getPosition());
        }
    }

    @Override
    public void onItemDelete(ControllerLocalImage controller) {
        if (_listener != null) {
            _listener.onItemDelete(controller.getPosition());
        }
    }

    public void setSelection(int selectPosition) {
        _selectedPosition = selectPosition;
    }

    public interface IListener {
        void onSelectionChanged(int position);

        void onItemDelete(int position);
    }
}
