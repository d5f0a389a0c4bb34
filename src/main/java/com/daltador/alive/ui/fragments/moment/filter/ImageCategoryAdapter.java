/*
 * Feeds interest models to a grid, building one ViewControllerCategory per requested cell and
 * handing each the same callback, so every cell reads and changes one shared selection.
 */
package com.daltador.alive.ui.fragments.moment.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltador.alive.models.ModelInterest;

import java.util.List;

public class ImageCategoryAdapter extends BaseAdapter {
    private List<ModelInterest> _interests;
    private ViewControllerCategory.IViewControllerCategoryCallBack _callBack;

    ImageCategoryAdapter(List<ModelInterest> interests, ViewControllerCategory.IViewControllerCategoryCallBack callBack) {
        _interests = interests;
        _callBack = callBack;
    }

    @Override
    public int getCount() {
        return _interests.size();
    }

    @Override
    public ModelInterest getItem(int position) {
        return _interests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable if the list changes.
        return position;
    }

    /**
     * convertView is not reused: every call inflates a fresh cell and binds the model at that
     * position, which also redraws its selected look.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelInterest entry = getItem(position);
        ViewControllerCategory controller = new ViewControllerCategory(parent, _callBack);
        controller.setModel(entry);
        return controller.getView();
    }
}
