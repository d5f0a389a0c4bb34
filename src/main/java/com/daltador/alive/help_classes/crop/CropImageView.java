package com.daltador.alive.help_classes.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image fitted into the view with a crop area on top. Dragging inside the area moves it;
 * dragging near a corner resizes it from that corner (keeping it square when the square is
 * locked). getCroppedBitmap cuts the area out of the image.
 */
public class CropImageView extends AppCompatImageView {

    private static final float TOUCH_SLOP_DP = 24;
    private static final float MIN_SIZE_DP = 48;

    private final RectF _crop = new RectF();
    private final RectF _imageBounds = new RectF();
    private final Paint _shadePaint = new Paint();
    private final Paint _borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path _shadePath = new Path();
    private final float _density;

    private Bitmap _bitmap;
    private boolean _square;
    private boolean _lockSquare;
    private int _corner = -1;
    private boolean _moving;
    private float _lastX, _lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _density = context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        _shadePaint.setColor(0x99000000);
        _borderPaint.setColor(Color.WHITE);
        _borderPaint.setStyle(Paint.Style.STROKE);
        _borderPaint.setStrokeWidth(2 * _density);
    }

    public void setImage(Bitmap bitmap, boolean square, boolean lockSquare) {
        _bitmap = bitmap;
        _square = square;
        _lockSquare = lockSquare;
        setImageBitmap(bitmap);
        _crop.setEmpty();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageBounds();
        if (_crop.isEmpty() && !_imageBounds.isEmpty()) {
            // The area starts at 80% of the image, centered.
            float w = _imageBounds.width() * 0.8f;
            float h = _imageBounds.height() * 0.8f;
            if (_square) {
                w = h = Math.min(w, h);
            }
            _crop.set(_imageBounds.centerX() - w / 2, _imageBounds.centerY() - h / 2,
                    _imageBounds.centerX() + w / 2, _imageBounds.centerY() + h / 2);
        }
    }

    private void updateImageBounds() {
        if (_bitmap == null) {
            _imageBounds.setEmpty();
            return;
        }
        _imageBounds.set(0, 0, _bitmap.getWidth(), _bitmap.getHeight());
        getImageMatrix().mapRect(_imageBounds);
        _imageBounds.offset(getPaddingLeft(), getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (_crop.isEmpty()) {
            return;
        }
        _shadePath.reset();
        _shadePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        _shadePath.addRect(_crop, Path.Direction.CCW);
        canvas.drawPath(_shadePath, _shadePaint);
        canvas.drawRect(_crop, _borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (_crop.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                _corner = findCorner(x, y);
                _moving = _corner < 0 && _crop.contains(x, y);
                _lastX = x;
                _lastY = y;
                return _corner >= 0 || _moving;
            case MotionEvent.ACTION_MOVE:
                if (_corner >= 0) {
                    resize(x, y);
                } else if (_moving) {
                    move(x - _lastX, y - _lastY);
                }
                _lastX = x;
                _lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                _corner = -1;
                _moving = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none near the point.
     */
    private int findCorner(float x, float y) {
        float slop = TOUCH_SLOP_DP * _density;
        float[][] corners = {{_crop.left, _crop.top}, {_crop.right, _crop.top},
                {_crop.right, _crop.bottom}, {_crop.left, _crop.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) <= slop && Math.abs(corners[i][1] - y) <= slop) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(_imageBounds.left - _crop.left, Math.min(dx, _imageBounds.right - _crop.right));
        dy = Math.max(_imageBounds.top - _crop.top, Math.min(dy, _imageBounds.bottom - _crop.bottom));
        _crop.offset(dx, dy);
    }

    private void resize(float x, float y) {
        float min = MIN_SIZE_DP * _density;
        x = Math.max(_imageBounds.left, Math.min(x, _imageBounds.right));
        y = Math.max(_imageBounds.top, Math.min(y, _imageBounds.bottom));
        // The corner opposite the dragged one stays in place.
        float fixedX = (_corner == 0 || _corner == 3) ? _crop.right : _crop.left;
        float fixedY = (_corner == 0 || _corner == 1) ? _crop.bottom : _crop.top;
        float w = Math.max(min, Math.abs(x - fixedX));
        float h = Math.max(min, Math.abs(y - fixedY));
        if (_lockSquare) {
            float maxW = x < fixedX ? fixedX - _imageBounds.left : _imageBounds.right - fixedX;
            float maxH = y < fixedY ? fixedY - _imageBounds.top : _imageBounds.bottom - fixedY;
            w = h = Math.min(Math.max(w, h), Math.min(maxW, maxH));
        }
        float left = (_corner == 0 || _corner == 3) ? fixedX - w : fixedX;
        float top = (_corner == 0 || _corner == 1) ? fixedY - h : fixedY;
        _crop.set(left, top, left + w, top + h);
    }

    /**
     * The part of the image under the crop area, at the image's own resolution; null without an
     * image.
     */
    public Bitmap getCroppedBitmap() {
        if (_bitmap == null || _crop.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        matrix.invert(inverse);
        RectF area = new RectF(_crop);
        inverse.mapRect(area);
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(_bitmap.getWidth(), Math.round(area.right));
        int bottom = Math.min(_bitmap.getHeight(), Math.round(area.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(_bitmap, left, top, right - left, bottom - top);
    }
}
