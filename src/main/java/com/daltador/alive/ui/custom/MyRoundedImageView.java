package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Rounded image (such as a nationality flag) that can be tinted with one colour.
 */
public class MyRoundedImageView extends RoundedImageView {

    public MyRoundedImageView(Context context) {
        super(context);
    }

    public MyRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Tints the image with the colour; null removes the tint.
     */
    public void setTintColor(Integer color) {
        if (color == null)
            clearColorFilter();
        else
            setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
