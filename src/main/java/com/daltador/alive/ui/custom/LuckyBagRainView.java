/*
 * Draws falling bag images and lets the user tap them. startRain runs an endlessly repeating
 * ValueAnimator used only as a frame tick. Each tick may add one bag, up to mMaxEnvelopes and
 * spaced by mCreateInterval, then places every bag from its own elapsed time. The rain stops once
 * the bag list is empty. onDraw paints uncaught bags only after startRain. A tap marks a bag
 * caught and reports its value, and the next tick removes that bag.
 */
package com.daltador.alive.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.My;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LuckyBagRainView extends View {
    private Context mContext;
    private int mViewWidth;
    private int mViewHeight;
    private Bitmap mEnvelopeBitmap;
    private List<RedEnvelope> mEnvelopes = new ArrayList<>();
    private Random mRandom = new Random();
    private ValueAnimator mAnimator;
    private OnEnvelopeClickListener mListener;

    /**
     * Copied into enveCounter by startRain, so a change here takes effect only at the next start.
     */
    private int mMaxEnvelopes = 30;
    /**
     * Time for a bag's bottom edge to reach the view's bottom; also the length of one animator
     * cycle.
     */
    private long mDropDuration = 2000;
    private long mCreateInterval = 200; // 每个红包创建间隔(ms)
    private Interpolator mLinearInterpolator = new LinearInterpolator();
    private Interpolator mAccelerateInterpolator = new AccelerateInterpolator();
    /**
     * Bags still to create in the current rain, counted down as each one is added.
     */
    private int enveCounter;
    /**
     * Gates drawing, so nothing is painted after stopRain.
     */
    private boolean startPass;

    /**
     * Per-bag state: its screen rectangle, a tap value from 1 to 100, a caught flag, its fall
     * curve and the creation time its position is computed from.
     */
    public static class RedEnvelope {
        RectF rect;
        int speed;
        int value;
        boolean isCaught;
        Interpolator interpolator;
        long startTime;
    }

    public interface OnEnvelopeClickListener {
        void onEnvelopeClick(int amount);
    }

    public LuckyBagRainView(Context context) {
        this(context, null);
    }

    public LuckyBagRainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyBagRainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mEnvelopeBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_lucky_bag_rain);
    }

    public void setOnEnvelopeClickListener(OnEnvelopeClickListener listener) {
        mListener = listener;
    }

    public void setMaxEnvelopes(int max) {
        mMaxEnvelopes = max;
    }

    public void setDropDuration(long duration) {
        mDropDuration = duration;
    }

    public void setCreateInterval(long interval) {
        mCreateInterval = interval;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!startPass) return;
        if (mEnvelopes.isEmpty()) return;

        for (RedEnvelope envelope : mEnvelopes) {
            if (!envelope.isCaught) {
                canvas.drawBitmap(mEnvelopeBitmap, null, envelope.rect, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press on a falling bag catches it and reports its value; other touches pass through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (RedEnvelope envelope : mEnvelopes) {
                // The first uncaught bag in list order that contains the point is caught; one tap
                // catches at most one bag.
                if (!envelope.isCaught && envelope.rect.contains(event.getX(), event.getY())) {
                    envelope.isCaught = true;
                    if (mListener != null) mListener.onEnvelopeClick(envelope.value);
                    invalidate();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void startRain() {
        // Clears any previous animator and bags, so a restart begins empty.
        stopRain();
        enveCounter = mMaxEnvelopes;
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(mDropDuration);
        // Repeats without end; the rain finishes only when stopRain runs because no bags remain.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(mLinearInterpolator);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Starts at 0, so the first tick always creates a bag.
            long lastCreateTime = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                Log.d("LuckBagRainView", "onAnimationUpdate mEnvelopes.size = " + mEnvelopes.size());

                long currentTime = System.currentTimeMillis();
                if (currentTime - lastCreateTime > mCreateInterval && enveCounter>0) {
                    createEnvelope();
                    lastCreateTime = currentTime;
                    enveCounter--;
                }
                // An empty list stops the rain; if the width is still 0, createEnvelope adds
                // nothing and the rain ends on its first tick.
                if (!mEnvelopes.isEmpty()) {
                    updateEnvelopes();
                    postInvalidateOnAnimation();
                } else
                    stopRain();
            }
        });
        mAnimator.start();
        startPass = true;
    }

    public void stopRain() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Also drops bags that were caught but not yet removed.
        mEnvelopes.clear();
        startPass = false;
        enveCounter = 0;
        invalidate();
    }

    private void createEnvelope() {
        if (mViewWidth <= 0) return;

        // A quarter of 60 dp, that is 15 dp in pixels.
        float baseSize = My.Device.dp2px(60.0f) / 4.0f;
        // size varies between baseSize and 4 * baseSize
        float envelopeSize = 3.0f * baseSize * mRandom.nextFloat() + baseSize;
        // Keeps the bag inside the width; Math.max covers narrow views, so a width of 100 with a
        // size of 120 gives x in [0, 1).
        float x = mRandom.nextFloat() * Math.max(1.0f, mViewWidth - envelopeSize);

            RedEnvelope envelope = new RedEnvelope();
            // Starts fully above the top, with its bottom at y 0 and a height 1.117 times its
            // width.
            envelope.rect = new RectF(x, -envelopeSize * 1.117f, envelopeSize + x, 0);
            envelope.speed = mRandom.nextInt(10) + 5;
            // nextInt(100) + 1 gives a value from 1 to 100 inclusive.
            envelope.value = mRandom.nextInt(100) + 1;
            // 随机选择插值器
            envelope.interpolator = mRandom.nextBoolean() ? mLinearInterpolator : mAccelerateInterpolator;
            envelope.startTime = System.currentTimeMillis();

            mEnvelopes.add(envelope);

    }

    private void updateEnvelopes() {
        long currentTime = System.currentTimeMillis();
        List<RedEnvelope> toRemove = new ArrayList<>();

        for (RedEnvelope envelope : mEnvelopes) {
            if (envelope.isCaught) {
                toRemove.add(envelope);
                continue;
            }

            // With a duration of 2000 and 500 ms elapsed, progress is 0.25; the linear curve puts
            // the bottom at a quarter of the height, the accelerating one at 0.0625 of it.
            float progress = (float) (currentTime - envelope.startTime) / mDropDuration;
            int newY = (int) (envelope.interpolator.getInterpolation(progress) * mViewHeight);

            envelope.rect.top = newY - envelope.rect.height();
            envelope.rect.bottom = newY;

            Log.d("LuckBagRainView", "newY = " + newY + " envelope.rect.top = " + envelope.rect.top + " envelope.rect.bottom = " + envelope.rect.bottom);

            // Removed only after the top edge passes the bottom, so progress runs past 1; both
            // curves keep rising there.
            if (envelope.rect.top >= mViewHeight) {
                envelope.isCaught = true;
                toRemove.add(envelope);
            }
        }

        // Removed after the loop, since removing inside the for-each would throw
        // ConcurrentModificationException.
        mEnvelopes.removeAll(toRemove);
    }
}
