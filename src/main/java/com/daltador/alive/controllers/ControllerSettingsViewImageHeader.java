/*
 * Places one ImageView inside the row's image-header frame and makes that frame visible when the
 * controller is created. setDrawable then changes only the image.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

public class ControllerSettingsViewImageHeader extends ControllerSettingsBase {
    private ImageView _imgHeader;
    private FrameLayout _pnlImageHeader;

    public ControllerSettingsViewImageHeader(View view){
        super(view);

        _pnlImageHeader = (FrameLayout)_view.findViewById(R.id.pnlImgHeader);

        init();
    }

    /**
     * The ImageView is created in code and stretched over the whole frame, scaled to fit while
     * keeping its aspect ratio.
     */
    private void init(){
        _imgHeader = new ImageView(_pnlImageHeader.getContext());
        _imgHeader.setScaleType(ImageView.ScaleType.FIT_CENTER);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        _pnlImageHeader.addView(_imgHeader, layoutParams);
        _pnlImageHeader.setVisibility(View.VISIBLE);
    }

    public void setDrawable(int id){ _imgHeader.setImageResource(id); }
}
