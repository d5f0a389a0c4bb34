/*
 * Binds a country model to a row view with an image and a name, and keeps the controller in the
 * view's tag so a recycled row can reuse it. One factory wraps a view that is already inflated,
 * and the other inflates a layout and binds a model right away. setModel passes the image view to
 * the previous model's compareAndResetView before the new model binds its image, and onIconChanged
 * swaps in a drawable when one arrives.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.ModelCountry;

public class ControllerCountry implements IViewCountry {

    private View _view;
    private ImageView _image;
    private TextView _txt;
    private ModelCountry _model;

    /**
     * Private, so instances come only from the newInstance factories.
     */
    private ControllerCountry(View view) {
        _view = view;
        loadControls();
        _view.setTag(this);
    }

    public View getView() {
        return _view;
    }

    private void loadControls() {
        _image = (ImageView) _view.findViewById(R.id.imgValue);
        _txt = (TextView) _view.findViewById(R.id.txtValue);
    }

    public void setModel(ModelCountry model) {
        // On the first call there is no previous model, so the reset is skipped. The new model
        // must not be null, as its name is read straight away.
        if (_model != null) {
            _model.compareAndResetView(_image);
        }
        _model = model;

        _txt.setText(model.getName());

        _model.bindImage(_image);
    }

    /**
     * Wraps a recycled view without binding it, so setModel must follow before the row shows data.
     */
    public static ControllerCountry newInstance(View convertedView) {
        return new ControllerCountry(convertedView);
    }

    public static ControllerCountry newInstance(Context context, int resid, ModelCountry model) {
        // A null context falls back to the application context.
        context = context == null ? ContextHelper.getApplicationContext() : context;
        ControllerCountry controller = new ControllerCountry(View.inflate(context, resid, null));
        controller.setModel(model);
        return controller;
    }

    @Override
    public void onIconChanged(BitmapDrawable bd) {
        // A null drawable leaves the current image in place.
        if (bd != null) {
            _image.setImageDrawable(bd);
        }
    }
}
