/*
 * A settings row with a header text, header image and summary that are each created on first use,
 * the summary from the viewStubSummary stub. It also has a value panel for one custom view and an
 * arrow panel. Setting a click listener adds the arrow image to pnlImgNext once; the two-argument
 * form can then hide that panel again. Tags are stored and read by key on the row's view.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerSettingsBtnNext extends ControllerSettingsBase {
    private LinearLayout _pnlValue;
    private FrameLayout _pnlImgNext;
    private ControllerSettingsViewTextHeader _txtHeader;
    private ControllerSettingsViewTextSummary _txtSummary;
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
    public ControllerSettingsViewTextSummary getTxtSummary() {
        if (_txtSummary == null) {
            _txtSummary = new ControllerSettingsViewTextSummary(_view, R.id.viewStubSummary);
        }
        return _txtSummary;
    }

    public ControllerSettingsBtnNext(View view) {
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
    public void setTextSummary(String text) {
        getTxtSummary().setText(text);
    }

    public void setImageHeader(int res) {
        getImgHeader().setDrawable(res);
    }
    /**
     * The tag is stored under the given key, so getViewTag reads it back by the same key.
     */
    public void setViewTag(int key, Object obj) {
        getView().setTag(key, obj);
    }

    public String getViewTag(int key) {
        // The stored tag is cast to String, so only strings should be kept under a key read here;
        // a key with no tag yields null.
        return (String) getView().getTag(key);
    }
    public void setOnClickListener(View.OnClickListener listener, boolean hide) {
        // The order matters: the one-argument call makes the arrow panel visible when it first
        // adds the arrow, so the visibility set afterwards is the one that stays.
        setOnClickListener(listener);
        _pnlImgNext.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setCustomViewValue(View view) {
        // Any earlier custom view is cleared first, so at most one is shown; a null view leaves
        // the panel empty and hidden.
        _pnlValue.removeAllViews();
        if (view != null) {
            _pnlValue.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            _pnlValue.setVisibility(View.VISIBLE);
        } else {
            _pnlValue.setVisibility(View.GONE);
        }

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // The arrow is created only on the first listener set, so repeated calls don't stack
        // images; its size is the settings_image_size_16 dimension in pixels, truncated to int.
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
