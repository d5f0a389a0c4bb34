/*
 * A rounded image view whose measured height is the available width times an aspect ratio (0.8 by
 * default). A scale below 1 narrows the width to that fraction, but the height still uses the full
 * available width. For example, with 500 px available, ratio 0.8 and scale 0.5, the view measures
 * 250 wide and 400 tall.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class HPImageView extends RoundedImageView {
    private float _aspectRatio;
    private float _scale;

    public HPImageView(Context context) {
        super(context);
        _aspectRatio = 0.8f;
        _scale = 1f;
    }

    public HPImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _aspectRatio = 0.8f;
        _scale = 1f;
    }

    public HPImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _aspectRatio = 0.8f;
        _scale = 1f;
    }

    public float getAspectRatio() {
        return _aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        _aspectRatio = aspectRatio;
    }

    public float getScale() {
        return _scale;
    }

    public void setScale(float scale) {
        _scale = scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        float scale = getScale();
        // A scale of 1 or more is ignored, and the original width spec is passed on.
        if (scale < 1f)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (maxWidth * scale), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (maxWidth * _aspectRatio), MeasureSpec.EXACTLY));
    }
}
