/*
 * An image view that pans and pinch-zooms its drawable through an image matrix and forwards swipes
 * and taps to a listener. On measure it fits the drawable into the view, then scales it up to fill
 * the view when it is smaller in both axes. _origWidth and _origHeight hold the fitted size, and
 * _saveScale holds the zoom relative to it. The touch listener passes each event first to the
 * swipe filter and then to the scale detector. Drags and pinches change the matrix, and fixTrans
 * then pulls the image back within the view's bounds. A swipe is passed on only in an axis where
 * the zoomed image fits the view.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltador.alive.common.help_classes.FlipperGestureFilter;
import com.daltador.alive.help_classes.LogWriter;

public class ControlZoomImageView extends AppCompatImageView {

    public interface IZoomListener {
        void onZoomChanged(float min, float val);
    }

    // Touch modes and click tolerance
    private static final int NONE = 0;
    /**
     * _mode is DRAG from a finger going down until it lifts, ZOOM once the scale detector begins a
     * pinch, and NONE otherwise. CLICK is not a mode but the pixel tolerance for a tap.
     */
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int CLICK = 3;

    private int _mode = NONE;
    // Remember some things for zooming
    private PointF _last = new PointF();
    /**
     * _start keeps the down position for the tap test on release, while _last follows each drag
     * step.
     */
    private PointF _start = new PointF();

    private Matrix _matrix;
    /**
     * onScale clamps the zoom to this range. _initScale may exceed _minScale, so pinching can
     * shrink the image below the size onMeasure set.
     */
    private float _minScale = 1f;
    private float _maxScale = 15f;
    private IZoomListener _zoomListener;

    /**
     * _saveScale is the current zoom over the fitted size. _initScale is the zoom onMeasure chose
     * to fill the view, and isZoomed measures against it.
     */
    private float _saveScale = 1f;
    private float _initScale = 1f;

    /**
     * Size in pixels of the drawable as fitted in onMeasure, before any zoom; zero until measured
     * and after reset.
     */
    protected float _origWidth, _origHeight;
    private int _viewWidth, _viewHeight;
    /**
     * The last view size that was fitted, so onMeasure refits only when the size changes.
     */
    private int _oldMeasuredWidth, _oldMeasuredHeight;

    private float[] _matrixValues;

    private boolean _originalSizeCustom = false;
    private Rect _originalSize;

    // Touch on Image only
    private FlipperGestureFilter _flipperGestureFilter;

    private FlipperGestureFilter.FlipperGestureFilterListener _listener;

    private boolean _lockZoom;

    private Context _context;


    public ControlZoomImageView(Context context) {
        this(context, null);
    }

    public ControlZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ControlZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        super.setClickable(true);

        _context = context;
        _mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        _matrix = new Matrix();
        _matrixValues = new float[9];
        setImageMatrix(_matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new TouchListener());
        _flipperGestureFilter = new FlipperGestureFilter(new FlipperGestureFilter.FlipperGestureFilterListener() {

            @Override
            public void onTopToBottomSwipe() {
                // A vertical swipe goes on only when the zoomed image height fits the view, with
                // one pixel of slack. E.g. origHeight 600 at scale 1.5 is 900 against an 800 view,
                // so the swipe is kept for panning.
                if (_viewHeight >= _origHeight * _saveScale - 1) {
                    if (_listener != null) {
                        _listener.onTopToBottomSwipe();
                    }
                }
            }

            @Override
            public void onBottomToTopSwipe() {
                if (_viewHeight >= _origHeight * _saveScale - 1) {
                    if (_listener != null) {
                        _listener.onBottomToTopSwipe();
                    }
                }
            }

            @Override
            public void onLeftToRightSwipe() {
                if (_viewWidth >= _origWidth * _saveScale - 1) {
                    if (_listener != null) {
                        _listener.onLeftToRightSwipe();
                    }
                }
            }

            @Override
            public void onTap() {
                // Taps are forwarded whatever the zoom.
                if (_listener != null) {
                    _listener.onTap();
                }
            }

            @Override
            public void onRightToLeftSwipe() {
                if (_viewWidth >= _origWidth * _saveScale - 1) {
                    if (_listener != null) {
                        _listener.onRightToLeftSwipe();
                    }
                }
            }

        });
    }

    /**
     * Stores the zoom without touching the matrix, then notifies the zoom listener with the
     * minimum and the new value.
     */
    public void setScaleValue(float value) {
        _saveScale = value;
        if (_zoomListener != null) {
            _zoomListener.onZoomChanged(_minScale, value);
        }
    }

    public boolean isZoomed() {
        // Zoomed means more than 0.1 above the fill scale, so small pinch jitter does not count.
        // Right after onMeasure fills the view, _saveScale equals _initScale and this is false.
        return _saveScale > _initScale + 0.1f;
    }

    public void reset() {
        // Returns to scale 1 and zeroes the sizes, so the next onMeasure sees a new size at scale
        // 1 and refits the drawable.
        setScaleValue(_minScale);
        _origWidth = _origHeight = 0;
        _oldMeasuredWidth = _oldMeasuredHeight = 0;
    }

    public void clear() {

        try {
            // The drawable is detached before its bitmap is recycled, so the view is not left
            // holding a recycled bitmap. Detaching also runs reset through the overridden
            // setImageDrawable.
            Drawable d = getDrawable();
            if (d instanceof BitmapDrawable) {
                setImageDrawable(null);
                ((BitmapDrawable) d).getBitmap().recycle();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public void setListener(FlipperGestureFilter.FlipperGestureFilterListener listener) {
        _listener = listener;
    }

    public void setOriginalSize(Rect size) {
        _originalSize = size;
    }

    public void setOriginalSizeCustom(boolean enable) {
        _originalSizeCustom = enable;
    }

    public void setLockZoom(boolean enable) {
        _lockZoom = enable;
    }

    public void setZoomListener(IZoomListener zoomListener) {
        _zoomListener = zoomListener;
    }

    /**
     * Drops drag movement in an axis where the zoomed image fits the view, so a small image cannot
     * be dragged around.
     */
    private float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Returns the offset that moves trans back into its allowed range: [0, view-content] when the
     * content fits, [view-content, 0] when it is larger. E.g. view 1000 and content 1500 give
     * [-500, 0]; trans 50 returns -50, and trans -600 returns 100.
     */
    private float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    private void fixTrans() {
        // Reads the current translation from the matrix and shifts it by the corrections in one
        // step, so both axes are fixed together.
        _matrix.getValues(_matrixValues);
        float transX = _matrixValues[Matrix.MTRANS_X];
        float transY = _matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, _viewWidth, _origWidth * _saveScale);
        float fixTransY = getFixTrans(transY, _viewHeight, _origHeight * _saveScale);

        if (fixTransX != 0 || fixTransY != 0)
            _matrix.postTranslate(fixTransX, fixTransY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        _viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        _viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Refits only when the size is new and non-zero.
        if (_oldMeasuredWidth == _viewWidth && _oldMeasuredHeight == _viewHeight || _viewWidth == 0 || _viewHeight == 0) {
            return;
        }

        // A scale other than 1 means the user zoomed or the fill step already ran, so the current
        // matrix is kept.
        if (_saveScale != 1f) {
            return;
        }

        Drawable d = getDrawable();
        if (d != null) {
            // As named here, h holds the intrinsic width and w the intrinsic height.
            int h = d.getIntrinsicWidth();
            int w = d.getIntrinsicHeight();
            if (h == 0 || w == 0) {
                return;
            }

            _oldMeasuredHeight = _viewHeight;
            _oldMeasuredWidth = _viewWidth;

            // The first step only shrinks: each axis scale is capped at 1, and taking the smaller
            // one keeps the aspect ratio.
            float scaleX = (float) _viewWidth / (float) h * 1f;
            if (_viewWidth >= h * 1f) {
                scaleX = 1f;
            }

            float scaleY = (float) _viewHeight / (float) w * 1f;
            if (_viewHeight >= w * 1f) {
                scaleY = 1f;
            }

            float scale = Math.min(scaleX, scaleY);

            _matrix.setScale(scale, scale);

            // Half the leftover space on each axis centres the image. E.g. a 1080x1920 view and a
            // 540x960 drawable give scale 1 and offsets 270 and 480, so the fitted size is
            // 540x960.
            float redundantYSpace = (((float) _viewHeight - (scale * (float) w)));
            float redundantXSpace = (((float) _viewWidth - (scale * (float) h)));

            redundantYSpace /= (float) 2;
            redundantXSpace /= (float) 2;
            _matrix.postTranslate(redundantXSpace, redundantYSpace);

            _origWidth = _viewWidth - 2 * redundantXSpace;
            _origWidth = Math.min(_origWidth, h * scale);
            _origHeight = _viewHeight - 2 * redundantYSpace;
            _origHeight = Math.min(_origHeight, w * scale);
            setImageMatrix(_matrix);
            fixTrans();

            // When the drawable is smaller than the view in both axes, it is scaled about the view
            // centre by the smaller ratio, capped at _maxScale. In the example both ratios are 2,
            // so _initScale becomes 2 and the image fills 1080x1920.
            float scaleInitX = (float) _viewWidth / (float) h * 1.f;
            float scaleInitY = (float) _viewHeight / (float) w * 1.f;
            if (scaleInitX > 1f && scaleInitY > 1f) {
                _saveScale = _initScale = Math.min(scaleInitX, scaleInitY);
                if (_initScale > _maxScale)
                    _saveScale = _initScale = _maxScale;
                setScaleValue(_initScale);

                _matrix.postScale(_saveScale, _saveScale, _viewWidth / 2, _viewHeight / 2);

                setImageMatrix(_matrix);
                fixTrans();

                invalidate();

            }
        }
    }

    // Take care of drag & zoom events
    private class TouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The swipe filter sees every event, even with zoom locked, so swipes and taps still
            // reach the listener.
            _flipperGestureFilter.onTouch(v, event);
            if (_lockZoom) {
                return true;
            }
            // Events other than a down are ignored unless a drag or pinch is in progress, so moves
            // after a release wait for the next down.
            if (event.getAction() != MotionEvent.ACTION_DOWN && _mode != DRAG && _mode != ZOOM) {
                return true;
            }

            // The detector must see the event before the switch, so that onScaleBegin can set ZOOM
            // and keep the drag branch from panning mid-pinch.
            _mScaleDetector.onTouchEvent(event);

            PointF curr = new PointF(event.getX(), event.getY());

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    _last.set(curr);
                    _start.set(_last);
                    _mode = DRAG;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (_mode == DRAG) {
                        float deltaX = curr.x - _last.x;
                        float deltaY = curr.y - _last.y;
                        // Each move pans by the finger delta since the last event. The delta is
                        // zeroed in any axis where the image fits, then the result is clamped by
                        // fixTrans.
                        float fixTransX = getFixDragTrans(deltaX, _viewWidth, _origWidth * _saveScale);
                        float fixTransY = getFixDragTrans(deltaY, _viewHeight, _origHeight * _saveScale);
                        _matrix.postTranslate(fixTransX, fixTransY);
                        fixTrans();
                        _last.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    _mode = NONE;
                    // A release within CLICK pixels of the down point in both axes counts as a
                    // click. E.g. down at (100,100) and up at (102,101) give differences of 2 and
                    // 1.
                    int xDiff = (int) Math.abs(curr.x - _start.x);
                    int yDiff = (int) Math.abs(curr.y - _start.y);
                    if (xDiff < CLICK && yDiff < CLICK)
                        performClick();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting a finger ends the gesture, and later moves are ignored until a new
                    // down.
                    _mode = NONE;
                    break;
            }

            setImageMatrix(_matrix);
            invalidate();

            return true; // indicate event was handled
        }

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Resetting first makes the next measure pass refit the new drawable.
        reset();
        if (_originalSizeCustom && drawable != null) {
            setOriginalSize(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        }
        super.setImageDrawable(drawable);
    }

    private ScaleGestureDetector _mScaleDetector;

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            _mode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The new scale is clamped to [_minScale, _maxScale], and the factor is recomputed so
            // the matrix lands exactly on the bound. E.g. scale 14 times 1.2 gives 16.8, so the
            // scale becomes 15 and the factor 15/14.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = _saveScale;
            _saveScale *= mScaleFactor;
            if (_saveScale > _maxScale) {
                setScaleValue(_maxScale);
                mScaleFactor = _maxScale / origScale;
            } else if (_saveScale < _minScale) {
                setScaleValue(_minScale);
                mScaleFactor = _minScale / origScale;
            } else {
                setScaleValue(_saveScale);
            }

            // While the image fits the view in either axis, it scales about the view centre and
            // stays centred; otherwise it scales about the pinch focus point.
            if (_origWidth * _saveScale <= _viewWidth || _origHeight * _saveScale <= _viewHeight)
                _matrix.postScale(mScaleFactor, mScaleFactor, _viewWidth / 2, _viewHeight / 2);
            else
                _matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            fixTrans();
            return true;
        }
    }
}
