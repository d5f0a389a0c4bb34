/*
 * Shows a language icon in a lone ImageView, without any inflated layout. Both constructors tag
 * the view with this controller and default to FIT_CENTER. setModel lets the outgoing model
 * compareAndResetView before switching. It then binds the new model's image or, for null, clears
 * the drawable.
 */
package com.daltador.alive.controllers;

import android.widget.ImageView;

import com.daltador.alive.common.controllers.IViewLanguage;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.ModelLanguage;

public class ControllerLanguageImage implements IViewLanguage {
    private ModelLanguage _model;
    private ImageView _view;

    ControllerLanguageImage() {
        // When no view is given, one is created on the application context.
        this(new ImageView(ContextHelper.getApplicationContext()));
    }

    ControllerLanguageImage(ImageView view) {
        _view = view;
        view.setTag(this);

        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public ControllerLanguageImage setScaleType(ImageView.ScaleType scaleType) {
        _view.setScaleType(scaleType);

        return this;
    }

    public ImageView getView() {
        return _view;
    }

    public void setModel(ModelLanguage model) {
        if (_model != null) {
            _model.compareAndResetView(_view);
        }
        _model = model;

        if (_model != null) {
            _model.bindImage(_view);
        } else {
            _view.setImageDrawable(null);
        }
    }
}
