/*
 * Builds, on first request, a two-button picker for photo or gallery using the application
 * context, and routes each button click to the matching listener method. Nothing is inflated until
 * getView is first called, and the click handling depends on the buttons found then.
 */
package com.daltador.alive.controllers;

import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerImageSource implements View.OnClickListener {

    private View _view;
    private View _btnPhoto, _btnGallery;

    public View getView() {
        if(_view == null) {
            // _view is assigned before loadControls runs, so the getView calls inside it return
            // this view instead of inflating again.
            _view = LayoutInflater.from(ContextHelper.getApplicationContext()).inflate(R.layout.control_imagesource, null);

            loadControls();
            initControls();
        }

        return _view;
    }

    private IControllerImageSourceListener _listener;
    public void setListener(IControllerImageSourceListener value) {
        _listener = value;
    }

    private void loadControls() {
        _btnPhoto = getView().findViewById(R.id.btnPhoto);
        _btnGallery = getView().findViewById(R.id.btnGallery);
    }

    private void initControls() {
        _btnPhoto.setOnClickListener(this);
        _btnGallery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener has been set.
        if(v.getId() == _btnGallery.getId()) {
            if(_listener != null)
                _listener.onClickGallery();
        } else if(v.getId() == _btnPhoto.getId()) {
            if(_listener != null)
                _listener.onClickPhoto();
        }
    }

    // inner
    public interface IControllerImageSourceListener {
        void onClickGallery();
        void onClickPhoto();
    }
}
