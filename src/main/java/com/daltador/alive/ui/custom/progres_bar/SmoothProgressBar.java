package com.daltador.alive.ui.custom.progres_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Indeterminate line progress: a number of coloured sections separated by gaps run along the
 * line, bunching up and spreading out through the interpolator. progressiveStart starts the run
 * (at the start speed until the line is filled); progressiveStop lets it run out at the stop speed.
 */
public class SmoothProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Interpolator mInterpolator = new AccelerateInterpolator();
    private int mSectionsCount = 4;
    private int mSeparatorLength = 4;
    private float mSpeed = 1f;
    private float mProgressiveStartSpeed = 1f;
    private float mProgressiveStopSpeed = 1f;
    private boolean mUseGradients;
    private boolean mMirrorMode;
    private boolean mReversed;

    private float mPhase;
    private boolean mRunning;
    private boolean mStarting;
    private boolean mStopping;
    /**
     * Share of the line drawn while starting or stopping, from 0 to 1.
     */
    private float mVisibleFraction;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mPhase += 0.01f * mSpeed;
            if (mPhase >= 1f) {
                mPhase -= 1f;
            }
            if (mStarting) {
                mVisibleFraction = Math.min(1f, mVisibleFraction + 0.02f * mProgressiveStartSpeed);
                mStarting = mVisibleFraction < 1f;
            } else if (mStopping) {
                mVisibleFraction = Math.max(0f, mVisibleFraction - 0.02f * mProgressiveStopSpeed);
                if (mVisibleFraction == 0f) {
                    mStopping = false;
                    mRunning = false;
                }
            }
            invalidate();
            if (mRunning) {
                postOnAnimation(this);
            }
        }
    };

    public SmoothProgressBar(Context context) {
        this(context, null);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setSmoothProgressDrawableUseGradients(boolean useGradients) {
        mUseGradients = useGradients;
        invalidate();
    }

    public void setSmoothProgressDrawableMirrorMode(boolean mirrorMode) {
        mMirrorMode = mirrorMode;
        invalidate();
    }

    public void setSmoothProgressDrawableReversed(boolean reversed) {
        mReversed = reversed;
        invalidate();
    }

    public void setSmoothProgressDrawableStrokeWidth(float strokeWidth) {
        mPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setSmoothProgressDrawableSeparatorLength(int separatorLength) {
        mSeparatorLength = Math.max(0, separatorLength);
        invalidate();
    }

    public void setSmoothProgressDrawableSectionsCount(int sectionsCount) {
        mSectionsCount = Math.max(1, sectionsCount);
        invalidate();
    }

    public void setSmoothProgressDrawableInterpolator(Interpolator interpolator) {
        if (interpolator != null) {
            mInterpolator = interpolator;
        }
    }

    public void setSmoothProgressDrawableColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setSmoothProgressDrawableSpeed(float speed) {
        mSpeed = speed;
    }

    public void setSmoothProgressDrawableProgressiveStartSpeed(float speed) {
        mProgressiveStartSpeed = speed;
    }

    public void setSmoothProgressDrawableProgressiveStopSpeed(float speed) {
        mProgressiveStopSpeed = speed;
    }

    public void progressiveStart() {
        mStopping = false;
        mStarting = true;
        if (!mRunning) {
            mRunning = true;
            mVisibleFraction = 0f;
            postOnAnimation(mFrame);
        }
    }

    public void progressiveStop() {
        if (!mRunning) {
            return;
        }
        mStarting = false;
        mStopping = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFrame);
        mRunning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mRunning) {
            return;
        }
        float width = mMirrorMode ? getWidth() / 2f : getWidth();
        float y = getHeight() / 2f;
        float limit = width * mVisibleFraction;
        int baseAlpha = mPaint.getAlpha();
        for (int i = 0; i < mSectionsCount; i++) {
            float from = mInterpolator.getInterpolation(Math.min(1f, (i + mPhase) / mSectionsCount)) * width;
            float to = mInterpolator.getInterpolation(Math.min(1f, (i + 1 + mPhase) / mSectionsCount)) * width - mSeparatorLength;
            to = Math.min(to, limit);
            if (to <= from) {
                continue;
            }
            if (mUseGradients) {
                mPaint.setAlpha((int) (baseAlpha * (0.4f + 0.6f * (i + 1) / mSectionsCount)));
            }
            drawSection(canvas, from, to, y, width);
        }
        mPaint.setAlpha(baseAlpha);
    }

    private void drawSection(Canvas canvas, float from, float to, float y, float width) {
        if (mMirrorMode) {
            // Both halves run outward from the centre (or inward when reversed).
            float centre = width;
            if (mReversed) {
                canvas.drawLine(from, y, to, y, mPaint);
                canvas.drawLine(2 * width - to, y, 2 * width - from, y, mPaint);
            } else {
                canvas.drawLine(centre + from, y, centre + to, y, mPaint);
                canvas.drawLine(centre - to, y, centre - from, y, mPaint);
            }
        } else if (mReversed) {
            canvas.drawLine(width - to, y, width - from, y, mPaint);
        } else {
            canvas.drawLine(from, y, to, y, mPaint);
        }
    }
}
