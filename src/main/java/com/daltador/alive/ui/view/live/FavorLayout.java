package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

import java.util.Random;

/**
 * Floating "like" hearts: each addFavor adds one tinted heart at the bottom centre, which pops in
 * and then rises along a random curve while fading out, and is removed at the end.
 */
public class FavorLayout extends RelativeLayout {
    private static final int[] COLORS = {
            Color.rgb(0xFF, 0x4D, 0x6D), Color.rgb(0xFF, 0xA5, 0x00), Color.rgb(0x4C, 0xAF, 0x50),
            Color.rgb(0x29, 0x9B, 0xF6), Color.rgb(0xAB, 0x47, 0xBC)};

    private final Random mRandom = new Random();
    private int mHeartSize;

    public FavorLayout(Context context) {
        this(context, null);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeartSize = (int) (32 * getResources().getDisplayMetrics().density);
    }

    public void addFavor() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_like_white);
        heart.setColorFilter(COLORS[mRandom.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(mHeartSize, mHeartSize);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, lp);

        AnimatorSet popIn = new AnimatorSet();
        popIn.playTogether(ObjectAnimator.ofFloat(heart, View.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));
        popIn.setDuration(300);

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(popIn, createRise(heart));
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        all.start();
    }

    /**
     * Cubic Bezier from the bottom centre to a random point at the top, through two random control
     * points, with the heart fading out on the way.
     */
    private ValueAnimator createRise(final View heart) {
        final float startX = (getWidth() - mHeartSize) / 2f;
        final float startY = getHeight() - mHeartSize;
        final PointF p0 = new PointF(startX, startY);
        final PointF p1 = new PointF(mRandom.nextInt(Math.max(1, getWidth() - mHeartSize)), mRandom.nextInt(Math.max(1, getHeight() / 2)) + getHeight() / 2f);
        final PointF p2 = new PointF(mRandom.nextInt(Math.max(1, getWidth() - mHeartSize)), mRandom.nextInt(Math.max(1, getHeight() / 2)));
        final PointF p3 = new PointF(mRandom.nextInt(Math.max(1, getWidth() - mHeartSize)), 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            float x = u * u * u * p0.x + 3 * u * u * t * p1.x + 3 * u * t * t * p2.x + t * t * t * p3.x;
            float y = u * u * u * p0.y + 3 * u * u * t * p1.y + 3 * u * t * t * p2.y + t * t * t * p3.y;
            heart.setTranslationX(x - startX);
            heart.setTranslationY(y - startY);
            heart.setAlpha(1 - t);
        });
        return animator;
    }
}
