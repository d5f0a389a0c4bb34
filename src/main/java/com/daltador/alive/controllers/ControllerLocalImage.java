/*
 * Shows one image from an IModelImage as a tile with an optional delete action and a selection
 * highlight. The constructor inflates and tags the tile, finds its views and asks the model for
 * the image through _fileListener, which displays the returned file or an empty image. setListener
 * switches click handling and the action icon on or off together. onClick routes root clicks to
 * onItemClick and action-icon clicks to onItemDelete. The position is only stored for callers, and
 * setSelected swaps the background between two colors.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.IModelImage;

import java.io.File;

public class ControllerLocalImage implements View.OnClickListener {
    private final Context _context;
    private final View _view;
    private final IModelImage _model;
    private ImageView _img;
    private ImageView _imgAction;

    private int _position;
    private IListener _listener;
    private boolean _isSelected;

    /**
     * The callbacks draw into _img, so it must be found before the model is asked for the image.
     */
    private FileImageListener _fileListener = new FileImageListener() {
        @Override
        public void onShowDefault() {
            super.onShowDefault();

            UILHelper.displayEmptyImage(_img);
        }

        @Override
        public void onImageRead(File file) {
            super.onImageRead(file);

            // A null or missing file falls back to onShowDefault, so the tile shows the empty
            // image.
            if (file != null && file.exists()) {
                UILHelper.displayImage(file, _img);

            } else {
                onShowDefault();
            }
        }
    };

    public ControllerLocalImage(Context context, IModelImage model) {
        _model = model;
        _context = context;
        _view = LayoutInflater.from(context).inflate(R.layout.layout_local_image, null);
        _view.setTag(this);

        // Order matters: loadControls sets _img before initByModel can trigger a callback that
        // uses it.
        loadControls();
        initByModel();
    }

    public View getView() {
        return _view;
    }

    private void loadControls() {
        _img = _view.findViewById(R.id.img);
        _imgAction = _view.findViewById(R.id.imgAction);
    }

    private void initByModel() {
        _model.getImage(_fileListener);
    }

    public int getPosition() {
        return _position;
    }

    public void setPosition(int position) {
        _position = position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _view.getId()) {
            if (_listener != null) {
                _listener.onItemClick(this);
            }
        } else if (v.getId() == _imgAction.getId()) {
            if (_listener != null) {
                _listener.onItemDelete(this);
            }
        }
    }

    public ControllerLocalImage setListener(IListener listener) {
        _listener = listener;
        // Without a listener, the action icon is hidden and neither view reacts to clicks.
        if (_listener != null) {
            _view.setOnClickListener(this);

            _imgAction.setVisibility(View.VISIBLE);
            _imgAction.setOnClickListener(this);
        } else {
            _view.setOnClickListener(null);

            _imgAction.setVisibility(View.GONE);
            _imgAction.setOnClickListener(null);
        }

        return this;
    }

    public interface IListener {
        void onItemClick(ControllerLocalImage controller);
        void onItemDelete(ControllerLocalImage controller);
    }

    public void setSelected(boolean isSelected) {
        // Only a change repaints. Since _isSelected starts false, a first setSelected(false)
        // leaves the layout's own background.
        if (_isSelected != isSelected) {
            _isSelected = isSelected;

            if (_isSelected) {
                _view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_orange5));
            } else {
                _view.setBackgroundColor(ContextHelper.getColor(R.color.lrp_gray18));
            }
        }
    }

    public boolean isSelected() {
        return _isSelected;
    }
}
