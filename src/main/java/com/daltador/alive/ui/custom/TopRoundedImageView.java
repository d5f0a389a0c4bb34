/*
 * Draws the parent rounded image view clipped to a rectangle whose top two corners are rounded
 * with a fixed 50-pixel radius and whose bottom corners stay square.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.RoundedImageView;

public class TopRoundedImageView extends RoundedImageView {
    private final float cornerRadius = 50.0f;

    public TopRoundedImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners curve.
        clipPath.addRoundRect(rect, new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0 }, Path.Direction.CW);
        // The clip is set before super draws, so the whole image is confined to the shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
