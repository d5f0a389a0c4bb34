/*
 * Draws a bitmap resource revealed as a clockwise pie wedge, used as a circular progress
 * indicator. setProgress stores current and total, and rebuilds _clippingPath only when the view
 * is shown and a bitmap of nonzero size exists. Otherwise it just keeps the values, and onMeasure,
 * onSizeChanged and onVisibilityChanged apply them again later. getBitmap lazily scales the
 * resource to the view's size, and a size change drops the cache.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.help_classes.UILHelper;

public class ControlImageProgressBar extends View {
    /**
     * In Android's arc angles, 270 degrees is the top of the oval, and a positive sweep runs
     * clockwise.
     */
    private static final int StartAngle = 270;
    private static final int ProgressRadius = 360;

    private Path _clippingPath = new Path();
    private float _current;
    private float _total;
    private int _viewWidth;
    private int _viewHeight;
    private int _oldMeasuredWidth;
    private int _oldMeasuredHeight;
    private Bitmap _bitmap = null;

    private int _resId;

    /**
     * Returns null while both the size and the measured size are zero. Otherwise it scales the
     * resource to the current size and keeps the result until the resource or the size changes.
     */
    public Bitmap getBitmap() {
        if(_bitmap == null)
        {
            int width, height;
            if(getWidth() == 0 && getHeight() == 0)
            {
                this.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                width = getMeasuredWidth();
                height = getMeasuredHeight();
            }
            else
            {
                width = getWidth();
                height = getHeight();
            }

            if(width != 0 && height != 0)
            {
                Bitmap srcBitmap = UILHelper.loadImage(_resId);
                _bitmap = Bitmap.createScaledBitmap(srcBitmap, width, height , false);
                // The source is recycled once scaled unless it is the kept copy itself.
                if (srcBitmap != _bitmap) srcBitmap.recycle();
            }
        }
        return _bitmap;
    }

    public ControlImageProgressBar(Context context) {
        this(context, null);
    }

    public ControlImageProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ControlImageProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setProgressResource(int resId)
    {
        _resId = resId;
        _bitmap = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        _viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        _viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (_oldMeasuredHeight != _viewWidth || _oldMeasuredHeight != _viewHeight) {
            if (_viewWidth != 0 && _viewHeight != 0) {
                _oldMeasuredHeight = _viewHeight;
                _oldMeasuredWidth = _viewWidth;

                if(_current != 0 || _total != 0) setProgress(_current, _total);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drops the cached bitmap so it is rebuilt at the new size.
        _bitmap = null;
        if(_current != 0 || _total != 0) setProgress(_current, _total);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A hidden view skips rebuilding the path, so becoming visible rebuilds it from the stored
        // values.
        if(visibility == VISIBLE && (_current != 0 || _total != 0)) setProgress(_current, _total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isShown() && getBitmap() != null) {
            canvas.clipPath(_clippingPath);
            canvas.drawBitmap(getBitmap(), 0, 0, null);
        }
    }

    /**
     * The sweep is current / total × 360 degrees. For example, 25 of 100 gives a 90-degree wedge
     * from 12 o'clock to 3 o'clock. The path runs from the center, along the arc and back to the
     * center, which closes the wedge.
     */
    public void setProgress(float current, float total) {
        this._current = current;
        this._total = total;

        // While hidden or unsized, only the values are stored; they are re-applied later.
        if (isShown() && getBitmap() != null)
        {
            _clippingPath.reset();

            // pie-shaped clip from the top, clockwise, proportional to progress
            RectF bounds = new RectF(0, 0, getBitmap().getWidth(), getBitmap().getHeight());
            _clippingPath.moveTo(bounds.centerX(), bounds.centerY());
            _clippingPath.addArc(bounds, StartAngle, (current / total) * ProgressRadius);

            _clippingPath.lineTo(bounds.centerX(), bounds.centerY());

            invalidate();
        }
    }

    /**
     * Recycles the cached bitmap; the view should not be drawn after this call.
     */
    public void dispose() {
        if (_bitmap != null) {
            _bitmap.recycle();
        }
    }
}
