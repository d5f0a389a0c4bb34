/*
 * Binds a phrasebook model to a button made of a view, an image and an optional text. setData
 * hands the previous model to compareAndResetView, stores a copy of the new model, registers this
 * controller with it through addView, and shows its name. Clicks on the button and model changes
 * go to a listener class whose methods are empty by default, so subclasses override only what they
 * need.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.ui.view_controller.ISupportImageView;

public class ControllerPhraseBookButton implements ISupportImageView, View.OnClickListener {
    public static class IControllerPhraseBookButtonListener {
        protected void onClickButton() {}
        protected void onModelChanged(IModelPhrasebook model) {}
    }


    private View _btn;
    private ImageView _imgView;
    private TextView _txtView;
    private IModelPhrasebook _model;
    private IControllerPhraseBookButtonListener _listener;

    public ControllerPhraseBookButton(View btn, ImageView imgView, TextView txtView) {
        _btn = btn;
        _imgView = imgView;
        _txtView = txtView;
        _btn.setOnClickListener(this);
    }

    public void setEnabled(boolean enabled) {
        _btn.setEnabled(enabled);
    }

    public void setAlpha(float alpha) {
        _btn.setAlpha(alpha);
    }

    public ControllerPhraseBookButton setListener(IControllerPhraseBookButtonListener listener) {
        _listener = listener;
        return this;
    }

    @Override
    public ImageView getImageView() {
        return _imgView;
    }

    public void setData(final IModelPhrasebook model) {
        // The old model is handed this controller through compareAndResetView before it is
        // replaced.
        if (_model != null) {
            _model.compareAndResetView(this);
        }
        // A copy is stored, so getModel returns that copy, not the caller's object. A null model
        // clears both the image and the text.
        _model = model == null ? null : model.copy();
        if (_model != null) {
            _model.addView(this);
            setPhrasebookText(_model.getName());
        } else {
            _imgView.setImageDrawable(null);
            setPhrasebookText(null);
        }

        // The listener is told on every setData call, including when the model becomes null.
        if (_listener != null) {
            _listener.onModelChanged(_model);
        }
    }

    private void setPhrasebookText(String text) {
        // The text view is optional, so a null text view skips the text.
        if (_txtView != null) {
            _txtView.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks whose id matches the button are forwarded, and only when a listener is set.
        if (v.getId() == _btn.getId() && _listener != null) {
            _listener.onClickButton();
        }
    }

    public IModelPhrasebook getModel() {
        return _model;
    }
}
