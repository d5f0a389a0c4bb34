/*
 * Hosts a picture grid inflated from control_grid_pictures, with up to three row containers and
 * nine image slots. On construction, the rows and images found in the inflated view are collected
 * and handed to the LayoutTransformer. For a given picture count, getImages asks that transformer
 * which image views to use. Showing a model binds it to this controller through setView. Before a
 * model switch, the previous model is asked to compare and reset its view.
 */
package com.daltador.alive.controllers.moments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.layout_transformer.LayoutTransformer;
import com.daltador.alive.models.moment.ModelMomentDataPicture;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataPicture;

import java.util.ArrayList;
import java.util.List;

public class ControllerMomentDataPictureGrid extends ControllerMomentDataBase<ModelMomentDataPicture> implements
        IViewMomentDataPicture {

    private int _containerWidth;
    private int _containerHeight;

    private LayoutTransformer _transformer;
    private List<LinearLayout> _rows;
    private List<ImageView> _imageViews;

    /**
     * This order is the order in which the transformer receives the image views. Ids absent from
     * the layout are skipped, so the list can hold fewer than nine.
     */
    private static final int[] imagesIds = {
            R.id.imgGrid1,
            R.id.imgGrid2,
            R.id.imgGrid3,
            R.id.imgGrid4,
            R.id.imgGrid5,
            R.id.imgGrid6,
            R.id.imgGrid7,
            R.id.imgGrid8,
            R.id.imgGrid9,
    };

    private static final int[] rowsIds = {
            R.id.row1,
            R.id.row2,
            R.id.row3,
    };

    public ControllerMomentDataPictureGrid(ViewGroup parentContainer, LayoutTransformer transformer) {
        super(parentContainer, R.layout.control_grid_pictures);
        _transformer = transformer;
        loadControls();
        initControls();
    }

    void setContainerSize(int width, int height) {
        _containerWidth = width;
        _containerHeight = height;
    }

    /**
     * A null listener leaves any existing click listeners in place rather than clearing them.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        if (listener != null)
            for (ImageView img : _imageViews)
                img.setOnClickListener(listener);
    }

    @Override
    public List<ImageView> getImages(int count) {
        return getViews(count);
    }

    /**
     * Without a transformer a new empty list is returned, so callers get no image views.
     */
    private List<ImageView> getViews(int count) {
        if (_transformer == null)
            return new ArrayList<>();
        else return _transformer.transform(count);
    }

    private void initControls() {
        _imageViews = new ArrayList<>();
        _rows = new ArrayList<>();

        View rootView = getView();

        for (int id : rowsIds) {
            LinearLayout row = (LinearLayout) rootView.findViewById(id);
            if (row != null)
                _rows.add(row);
        }

        for (int id : imagesIds) {
            ImageView img = (ImageView) rootView.findViewById(id);
            if (img != null)
                _imageViews.add(img);
        }

        if (_transformer != null)
            _transformer.init(_rows, _imageViews);
    }

    /**
     * Lets the outgoing model detach from this view before the new one is shown. Always returns
     * true.
     */
    @Override
    public boolean beforeModelChanged(ModelMomentDataPicture oldValue, ModelMomentDataPicture newValue) {
        super.beforeModelChanged(oldValue, newValue);
        if (oldValue != null)
            oldValue.compareAndResetView(this);
        return true;
    }

    @Override
    protected void showModel(ModelMomentDataPicture data) {
        data.setView(this);
    }

    private void loadControls() {
    }

    @Override
    public ImageView getImageView() {
        return null;
    }
}
