/*
 * Feeds a list widget with wallpaper keys that are read from WallpapersHelper.INSTANCE on every
 * call, so the row count and keys always reflect the helper's current list. Each row is drawn by a
 * ControllerWallpaperSystem, which gets the key and a selected flag. setSelection only stores the
 * key; rows change only when they are next bound.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.controllers.ControllerWallpaperSystem;
import com.daltador.alive.help_classes.WallpapersHelper;

public class AdapterWallpapersSystem extends BaseAdapter {

    private final Context _context;
    private final LayoutInflater _layoutInflater;
    /**
     * Holds a wallpaper key, not a row position; -1 marks no row unless some key is itself -1.
     */
    private int _selectedId = -1;

    public AdapterWallpapersSystem(Context context) {
        this._context = context;
        _layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return WallpapersHelper.INSTANCE.getWallpapersKeyList().size();
    }

    @Override
    public Integer getItem(int position) {
        // Past the end of the key list the position itself is returned, so with 3 keys getItem(5)
        // gives 5.
        if (WallpapersHelper.INSTANCE.getWallpapersKeyList().size() > position) {
            return WallpapersHelper.INSTANCE.getWallpapersKeyList().get(position);
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return WallpapersHelper.INSTANCE.getWallpapersKeyList().size() > position ?
                WallpapersHelper.INSTANCE.getWallpapersKeyList().get(position).intValue() : position;
    }

    public void setSelection(int id) {
        _selectedId = id;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Unboxes the key, so a null entry in the helper's list would throw here.
        int modelId = getItem(position);

        ControllerWallpaperSystem contr;
        if (view == null) {
            contr = new ControllerWallpaperSystem(_context);
            view = contr.getView();
        } else {
            // A recycled row is expected to carry its ControllerWallpaperSystem as its tag; any
            // other tag makes this cast fail.
            contr = (ControllerWallpaperSystem) view.getTag();
        }

        contr.setData(modelId);
        // Compares keys: after setSelection(42), only the row whose key is 42 is drawn as
        // selected, wherever it sits.
        contr.setSelected(_selectedId == modelId);
        return view;
    }
}
