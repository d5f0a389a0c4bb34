/*
 * Fills the whole view with an animated colour that cycles through three RGB colours. A private
 * engine alternates between a fill phase, which paints one solid colour for 3 seconds, and a move
 * phase, which paints a horizontal gradient that shifts from the current colour to the next over 5
 * seconds. While the view is attached to a window, a Handler tick every 25 ms recomputes the
 * colours and invalidates the view. Detaching removes the pending tick, and onDraw only reads what
 * the last tick computed.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class ViewGradientLogo extends View {

    private DrawEngine _drawEngine = new DrawEngine();

    public ViewGradientLogo(Context context) {
        super(context);
    }

    public ViewGradientLogo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGradientLogo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewGradientLogo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        _drawEngine.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Attaching starts the tick chain. Each tick re-posts itself, so the chain runs until
        // onDetachedFromWindow removes it.
        _drawEngine.onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        _drawEngine.onPause();
    }

    private class DrawEngine {

        private static final int UpdateInterval = 25;

        private final int DurationFill = 3000;
        private final int DurationMove = 5000;

        private final int ModeFill = 0;
        private final int ModeMove = 1;

        /**
         * Start time of the current phase in ms, where 0 means not yet set. It is not reset on
         * detach, so after reattaching the elapsed time may already exceed the phase and force a
         * switch on the first tick.
         */
        private long _timeModeStart;
        private int _currentSlide = 0;
        private int _nextSlide = 1;
        private int _mode = ModeFill;

        /**
         * RGB triples, one per slide, passed to Color.rgb and interpolated channel by channel.
         */
        int[][] _colors = new int[][] {
                {0xfc, 0x91, 0x53},
                {0xb0, 0x72, 0xc9},
                {0x2c, 0xc8, 0xb3}
        };

        /**
         * 0 marks a fill colour not yet computed. It is reset when a move phase ends, so the next
         * fill picks up the new slide.
         */
        int _fillColor = 0;
        int _moveStartColor = 0;
        int _moveEndColor = 0;

        private Handler _handler = new Handler();
        private Runnable _runnableUpdateTick = new Runnable() {
            @Override
            public void run() {
                onTick();
            }
        };

        private void onTick() {
            calculate(System.currentTimeMillis());
            invalidate();
            startUpdateTick();
        }

        private void calculate(long currentTime) {
            if (_timeModeStart == 0) {
                _timeModeStart = currentTime;
            }

            if (_mode == ModeFill) {
                // When the phase has run out, the mode switches and the start time is set to now.
                // calculate then runs again with zero elapsed time, so each call changes phase at
                // most once.
                if (currentTime - _timeModeStart >= DurationFill) {
                    _mode = ModeMove;
                    _timeModeStart = currentTime;
                    calculate(currentTime);
                }
                else {
                    if (_fillColor == 0) {
                        int[] c = _colors[_currentSlide];
                        _fillColor = Color.rgb(c[0], c[1], c[2]);
                    }
                }
            }
            else if (_mode == ModeMove) {
                if (currentTime - _timeModeStart >= DurationMove) {
                    // Both indices wrap at the array length, so with three colours the slides go 0
                    // to 1, 1 to 2, then 2 to 0.
                    _currentSlide++;
                    if (_currentSlide >= _colors.length)
                        _currentSlide = 0;
                    _nextSlide = _currentSlide + 1;
                    if (_nextSlide >= _colors.length)
                        _nextSlide = 0;

                    _mode = ModeFill;
                    _fillColor = 0;

                    _timeModeStart = currentTime;
                    calculate(currentTime);
                }
                else {
                    int[] c1 = _colors[_currentSlide];
                    int[] c2 = _colors[_nextSlide];

                    // t is the elapsed fraction of the move phase, from 0 up to just under 1.
                    float t = (currentTime - _timeModeStart) / (float) DurationMove;
                    // In the first half the left colour holds the current slide while the right
                    // edge moves toward the next colour. In the second half the right edge holds
                    // the next colour while the left catches up. Example: t = 0.25 gives m1 = 0.5,
                    // so the right edge is halfway between the two colours.
                    if (t < 0.5f) {
                        float m1 = t / 0.5f;

                        _moveStartColor = Color.rgb(c1[0], c1[1], c1[2]);
                        _moveEndColor = Color.rgb(
                                calcPosition(m1, c1[0], c2[0]),
                                calcPosition(m1, c1[1], c2[1]),
                                calcPosition(m1, c1[2], c2[2])
                        );
                    }
                    else {
                        float m2 = (t - 0.5f) / 0.5f;

                        _moveStartColor = Color.rgb(
                                calcPosition(m2, c1[0], c2[0]),
                                calcPosition(m2, c1[1], c2[1]),
                                calcPosition(m2, c1[2], c2[2])
                        );
                        _moveEndColor = Color.rgb(c2[0], c2[1], c2[2]);
                    }
                }
            }
        }

        /**
         * Linear interpolation of one channel: delta is the distance scaled by time, added or
         * subtracted depending on direction, then truncated. Example: start 252, end 176 and time
         * 0.5 give a delta of 38 and a result of 214.
         */
        private int calcPosition(float time, int start, int end) {
            float delta = Math.abs(end - start) * time;
            int result;
            if (start < end) {
                result = (int) (start + delta);
            }
            else {
                result = (int) (start - delta);
            }
            return result;
        }

        private void startUpdateTick() {
            _handler.postDelayed(_runnableUpdateTick, UpdateInterval);
        }

        private void stopUpdateTick() {
            _handler.removeCallbacks(_runnableUpdateTick);
        }

        void onResume() {
            // Runs a tick at once instead of waiting the first 25 ms.
            onTick();
        }

        void onPause() {
            stopUpdateTick();
        }

        void onDraw(Canvas canvas) {
            Paint paint = createFramePaint(canvas);
            canvas.drawPaint(paint);
        }

        /**
         * Fill mode paints a solid colour. Move mode uses a gradient from the left edge to the
         * right edge between the two computed colours.
         */
        Paint createFramePaint(Canvas canvas) {
            Paint paint = new Paint();
            if (_mode == ModeFill) {
                paint.setColor(_fillColor);
                paint.setStyle(Paint.Style.FILL);
            }
            else if (_mode == ModeMove) {
                paint.setShader(new LinearGradient(0, 0, canvas.getWidth(), 0, _moveStartColor, _moveEndColor, Shader.TileMode.REPEAT));
            }
            return paint;
        }
    }
}
