package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress view that plays the frames of a sprite sheet (rows x columns of equal frames, read
 * row by row) one after another while started. Without a sprite (no style, or a null one) it
 * draws a turning arc instead.
 */
public class ControlSpriteAnimator extends View {

    /**
     * The sprite sheet to play: its drawable, its rows and columns, and the milliseconds each
     * frame shows.
     */
    public static class ProgressStyleArgs {
        private Integer _resourceId;
        private Integer _rows;
        private Integer _columns;
        private Integer _frameSpeed;

        public ProgressStyleArgs() {
        }

        public ProgressStyleArgs(Integer resourceId, Integer rows, Integer columns, Integer frameSpeed) {
            _resourceId = resourceId;
            _rows = rows;
            _columns = columns;
            _frameSpeed = frameSpeed;
        }

        public Integer getResourceId() {
            return _resourceId;
        }

        public Integer getRows() {
            return _rows;
        }

        public Integer getColumns() {
            return _columns;
        }

        public Integer getFrameSpeed() {
            return _frameSpeed;
        }
    }

    /** The frame time of the arc drawn without a sprite. */
    private static final int ARC_FRAME_MS = 40;
    private static final int ARC_STEP_DEGREES = 12;

    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect _src = new Rect();
    private final RectF _dst = new RectF();
    private ProgressStyleArgs _style;
    private Bitmap _sprite;
    private int _frame;
    private int _framesShown;
    private int _minFrames;
    private boolean _running;
    private boolean _stopRequested;

    private final Runnable _tick = new Runnable() {
        @Override
        public void run() {
            if (!_running) return;
            _frame++;
            _framesShown++;
            if (_stopRequested && _framesShown >= _minFrames) {
                _running = false;
                _stopRequested = false;
                invalidate();
                return;
            }
            invalidate();
            postDelayed(this, getFrameTime());
        }
    };

    public ControlSpriteAnimator(Context context) {
        this(context, null);
    }

    public ControlSpriteAnimator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlSpriteAnimator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeCap(Paint.Cap.ROUND);
        _paint.setColor(0xFF7B4DFF);
    }

    /**
     * The bitmap of a drawable resource; subclasses may load it another way.
     */
    public Bitmap openResource(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    public void setProgressStyle(ProgressStyleArgs style) {
        _style = style;
        _sprite = null;
        if (style != null && style.getResourceId() != null) {
            _sprite = openResource(style.getResourceId());
        }
        _frame = 0;
        invalidate();
    }

    /**
     * The number of frames that play at least once started, also when stop comes earlier.
     */
    public void setMinFrames(int minFrames) {
        _minFrames = Math.max(0, minFrames);
    }

    public void start() {
        _stopRequested = false;
        if (_running) return;
        _running = true;
        _framesShown = 0;
        removeCallbacks(_tick);
        postDelayed(_tick, getFrameTime());
        invalidate();
    }

    public void stop() {
        if (_running && _framesShown < _minFrames) {
            _stopRequested = true;
            return;
        }
        _running = false;
        removeCallbacks(_tick);
        invalidate();
    }

    public boolean isRunning() {
        return _running;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(_tick);
        _running = false;
        super.onDetachedFromWindow();
    }

    private int getFrameTime() {
        if (_sprite != null && _style.getFrameSpeed() != null && _style.getFrameSpeed() > 0) {
            return _style.getFrameSpeed();
        }
        return ARC_FRAME_MS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        int width = size;
        int height = size;
        if (_sprite != null) {
            width = _sprite.getWidth() / Math.max(1, columns());
            height = _sprite.getHeight() / Math.max(1, rows());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!_running) return;
        if (_sprite != null) {
            int rows = Math.max(1, rows());
            int columns = Math.max(1, columns());
            int index = _frame % (rows * columns);
            int frameWidth = _sprite.getWidth() / columns;
            int frameHeight = _sprite.getHeight() / rows;
            int left = (index % columns) * frameWidth;
            int top = (index / columns) * frameHeight;
            _src.set(left, top, left + frameWidth, top + frameHeight);
            float scale = Math.min(getWidth() / (float) frameWidth, getHeight() / (float) frameHeight);
            float width = frameWidth * scale;
            float height = frameHeight * scale;
            _dst.set((getWidth() - width) / 2, (getHeight() - height) / 2,
                    (getWidth() + width) / 2, (getHeight() + height) / 2);
            canvas.drawBitmap(_sprite, _src, _dst, null);
        } else {
            float size = Math.min(getWidth(), getHeight());
            float stroke = size / 10f;
            _paint.setStrokeWidth(stroke);
            _dst.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                    (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
            canvas.drawArc(_dst, (_frame * ARC_STEP_DEGREES) % 360, 270, false, _paint);
        }
    }

    private int rows() {
        return _style.getRows() == null ? 1 : _style.getRows();
    }

    private int columns() {
        return _style.getColumns() == null ? 1 : _style.getColumns();
    }
}
