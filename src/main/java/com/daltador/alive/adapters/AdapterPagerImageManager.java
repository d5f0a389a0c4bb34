/*
 * Pages through an editable list of local images, showing each with a new ControllerLocalImage
 * view. The list is the one passed in or a new empty one, and getModels hands out that same
 * instance. Each mutator edits it and then calls notifyDataSetChanged. Because getItemPosition
 * returns POSITION_NONE, the pager then destroys and recreates every page, so remaining pages line
 * up with their new indexes after a deletion.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.daltador.alive.controllers.ControllerLocalImage;
import com.daltador.alive.help_classes.ImageLocal;
import com.daltador.alive.models.IModelImage;

import java.util.ArrayList;
import java.util.List;

public class AdapterPagerImageManager extends PagerAdapter {

    private final Context _context;
    private final List<IModelImage> _models;

    public AdapterPagerImageManager(Context context) {
        // Starts with an empty ArrayList that this adapter creates.
        this(context, new ArrayList<IModelImage>());
    }

    public AdapterPagerImageManager(Context context, List<IModelImage> models) {
        _context = context;
        _models = models;
    }

    public List<IModelImage> getModels() {
        return _models;
    }

    public void addItems(List<IModelImage> models) {
        _models.addAll(models);

        notifyDataSetChanged();
    }

    public void addItem(IModelImage model) {
        _models.add(model);

        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, so the list instance returned by getModels stays the same.
     */
    public void setItems(ArrayList<ImageLocal> models) {
        _models.clear();
        _models.addAll(models);

        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // An index at or past the end is ignored, but the pager is still refreshed.
        if (_models.size() > position)
            _models.remove(position);

        notifyDataSetChanged();
    }

    public IModelImage getItem(int position) {
        return _models.get(position);
    }

    public int getCount() {
        return _models.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ControllerLocalImage controllerImage = new ControllerLocalImage(_context, _models.get(position));
        // The tag records the position at creation; after a later change the full rebuild gives
        // views new tags.
        controllerImage.getView().setTag(position);
        container.addView(controllerImage.getView());
        return controllerImage.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
