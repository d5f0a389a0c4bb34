/*
 * Draws an optional overlay bitmap on top of the normal image content. The overlay is scaled to
 * fit inside the padded area with its aspect ratio kept, and it is centered there. The overlay
 * resource is set through setOverlayProxySource, and every onDraw loads it again through
 * getOverlayDrawable.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;

public class ControlOverlayImageView extends AppCompatImageView {

    /**
     * Null means no overlay is drawn.
     */
    private Integer _overlaySource;

    public ControlOverlayImageView(Context context) {
        super(context);
    }

    public ControlOverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlOverlayImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverlayProxySource(Integer resourceId)
    {
        _overlaySource = resourceId;
    }

    public BitmapDrawable getOverlayDrawable()
    {
        // Builds a new drawable on every call; it returns null when no source is set or the image
        // fails to load.
        BitmapDrawable bitmapDrawable = null;
        if(_overlaySource != null)
        {
            Bitmap overlay = UILHelper.loadImage(_overlaySource);
            if(overlay != null)
                bitmapDrawable = new BitmapDrawable(ContextHelper.getResources(), overlay);
        }

        return bitmapDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        BitmapDrawable overlay = getOverlayDrawable();

        if(overlay != null) {

            // source
            Bitmap overlayBitmap = overlay.getBitmap();
            int sH = overlayBitmap.getHeight();
            int sW = overlayBitmap.getWidth();

            int dH = canvas.getHeight()-(getPaddingTop()+getPaddingBottom());
            int dW = canvas.getWidth()-(getPaddingLeft()+getPaddingRight());

            //scale
            float scaleWidth = (float) dW/sW ;
            float scaleHeight = (float) dH/sH ;

            // The smaller scale keeps the whole overlay inside the area. For example, a 50×50
            // overlay in a 200×100 area takes min(4, 2) = 2 and becomes 100×100.
            float scale = Math.min(scaleWidth, scaleHeight);
            int newWidth = (int) (sW * scale);
            int newHeight = (int) (sH * scale);

            Rect sourceRect = new Rect(0,0,overlayBitmap.getWidth(),overlayBitmap.getHeight());

            // Centers the scaled overlay in the padded area. In the 200×100 example, xOffset is
            // (200−100)/2 = 50 plus the left padding, and yOffset is 0 plus the top padding.
            int xOffset = ((dW-newWidth)/2) + getPaddingLeft();
            int yOffset = ((dH-newHeight)/2) + getPaddingTop();

            Rect destRect = new Rect(xOffset,yOffset,newWidth+xOffset,newHeight+yOffset);

            canvas.drawBitmap(overlayBitmap,sourceRect,destRect,null);

        }
    }
}
