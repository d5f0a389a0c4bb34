/*
 * Holds a bare ImageView that shows a country model's image, using the same bind and icon-update
 * flow as the row controller but without a name. A null model clears the drawable instead of
 * binding. The no-argument constructor builds its ImageView on the application context.
 */
package com.daltador.alive.controllers;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.ModelCountry;

public class ControllerCountryImage implements IViewCountry {

    private ImageView _view;
    private ModelCountry _model;

    public ControllerCountryImage() {
        this(new ImageView(ContextHelper.getApplicationContext()));
    }

    public ControllerCountryImage(ImageView view) {
        _view = view;
        _view.setTag(this);
        _view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setImageResource(int value) {
        UILHelper.displayImage(_view, value);
    }

    public ImageView getView() {
        return _view;
    }

    public void setModel(ModelCountry entry) {
        // When a model was bound before, the view is made visible and passed to that model's
        // compareAndResetView before the new model binds.
        if (_model != null) {
            getView().setVisibility(View.VISIBLE);
            _model.compareAndResetView(_view);
        }

        _model = entry;

        if (entry != null) {
            entry.bindImage(_view);
        } else {
            _view.setImageDrawable(null);
        }
    }

    @Override
    public void onIconChanged(BitmapDrawable bd) {
        if (bd != null) {
            // Null drawables are ignored, so the image already shown stays.
            _view.setImageDrawable(bd);
        }
    }

}
