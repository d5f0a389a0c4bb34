/*
 * A settings row whose value area holds either a text value or a caller-supplied view. It also has
 * a header text and image created on first use, and an arrow shown once a click listener is set.
 * getTxtValue and setCustomViewValue each empty pnlValue before adding their own view. The cached
 * text view is dropped whenever a custom view replaces it, so the panel shows one or the other.
 */
package com.daltador.alive.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerSettingsBtnNextWithValue extends ControllerSettingsBase {
    private LinearLayout _pnlValue;
    private FrameLayout _pnlImgNext;
    private TextView _txtValue;
    private ControllerSettingsViewTextHeader _txtHeader;
    private ControllerSettingsViewImageHeader _imgHeader;
    private ImageView _imgNext;

    public ControllerSettingsViewImageHeader getImgHeader() {
        if (_imgHeader == null) {
            _imgHeader = new ControllerSettingsViewImageHeader(_view);
        }
        return _imgHeader;
    }


    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader == null) {
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    public TextView getTxtValue() {
        // The text view is inflated and installed only when none is cached; after a custom view,
        // the next call replaces that view with a fresh text view.
        if (_txtValue == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(_view.getContext());
            _txtValue = (TextView) layoutInflater.inflate(R.layout.control_settings_txtvalue, null);
            _pnlValue.removeAllViews();
            _pnlValue.addView(_txtValue, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            _pnlValue.setVisibility(View.VISIBLE);

        }
        return _txtValue;
    }

    public void setTextValue(CharSequence value) {
        getTxtValue().setText(value);
    }

    public void setCustomViewValue(View view) {
        // Clearing the cache makes a later setTextValue inflate a new text view instead of writing
        // to one that is no longer in the panel.
        _txtValue = null;
        _pnlValue.removeAllViews();
        _pnlValue.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        _pnlValue.setVisibility(View.VISIBLE);
    }

    public ControllerSettingsBtnNextWithValue(View view) {
        super(view);
        init();
    }

    private void init() {
        _pnlValue = (LinearLayout) _view.findViewById(R.id.pnlValue);
        _pnlImgNext = (FrameLayout) _view.findViewById(R.id.pnlImgNext);
    }

    public void setTextHeader(String text) {
        getTxtHeader().setText(text);
    }

    public void setImageHeader(int res) {
        getImgHeader().setDrawable(res);
    }

    public void setOnClickListener(View.OnClickListener listener, boolean hide) {
        // The one-argument call shows the arrow panel when it first adds the arrow, so the
        // visibility set next is the one that stays.
        setOnClickListener(listener);
        _pnlImgNext.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // Adds the arrow only on the first listener set, sized by the settings_image_size_16
        // dimension in pixels, so repeated calls don't add more images.
        if (_imgNext == null) {
            int size = (int) _pnlValue.getContext().getResources().getDimension(R.dimen.settings_image_size_16);
            _imgNext = new ImageView(_pnlValue.getContext());
            _imgNext.setImageBitmap(UILHelper.loadImage(R.drawable.ic_settings_arrow));
            _imgNext.setScaleType(ImageView.ScaleType.FIT_CENTER);
            _pnlImgNext.addView(_imgNext, new FrameLayout.LayoutParams(size, size));
            _pnlImgNext.setVisibility(View.VISIBLE);
        }
    }
}
