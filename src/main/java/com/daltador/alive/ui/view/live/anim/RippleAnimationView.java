/*
 * Draws gold rings that expand from the view's centre, in a loop that keeps itself going. Each
 * onDraw may add a Ripple, grows every live ripple by one step, draws the unfinished ones and
 * invalidates again while rings remain or spawning is on. The constructor calls startAnimation, so
 * spawning begins at once. stopAnimation only halts spawning, so existing rings fade out before
 * the loop ends.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RippleAnimationView extends View {

    private List<Ripple> ripples = new ArrayList<>();
    private Paint ripplePaint;
    private long lastRippleTime;
    private boolean isAnimating;
    private static final long RIPPLE_DELAY = 800;
    private static final int MAX_RIPPLES = 5;
    private static final int GOLD_COLOR = Color.rgb(255, 215, 0);

    public RippleAnimationView(Context context) {
        this(context, null);
    }

    public RippleAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setStrokeWidth(5f);
        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long currentTime = System.currentTimeMillis();
        // A new ring needs more than 800 ms since the last one and fewer than five live rings.
        // startAnimation stamps lastRippleTime, so the first ring appears only after that delay.
        if (isAnimating && currentTime - lastRippleTime > RIPPLE_DELAY && ripples.size() < MAX_RIPPLES) {
            addRipple();
            lastRippleTime = currentTime;
        }

        List<Ripple> finishedRipples = new ArrayList<>();
        for (Ripple ripple : ripples) {
            ripple.update();
            if (ripple.isFinished()) {
                finishedRipples.add(ripple);
            } else {
                drawRipple(canvas, ripple);
            }
        }
        // Finished rings are collected and removed after the loop, because removing them inside
        // the for-each would throw ConcurrentModificationException.
        ripples.removeAll(finishedRipples);

        if (!ripples.isEmpty() || isAnimating) {
            invalidate();
        }
    }

    private void drawRipple(Canvas canvas, Ripple ripple) {
        int color = GOLD_COLOR;
        // The shader fades from gold at the ripple's alpha at the centre to fully transparent at
        // ripple.radius, and CLAMP keeps it transparent beyond that.
        RadialGradient gradient = new RadialGradient(
                getWidth() / 2f, getHeight() / 2f, ripple.radius,
                adjustAlpha(color, ripple.alpha), adjustAlpha(color, 0f),
                Shader.TileMode.CLAMP
        );
        ripplePaint.setShader(gradient);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ripple.radius, ripplePaint);
    }

    private void addRipple() {
        ripples.add(new Ripple());
    }

    public void startAnimation() {
        isAnimating = true;
        lastRippleTime = System.currentTimeMillis();
        invalidate();
    }

    public void stopAnimation() {
        isAnimating = false;
    }

    private int adjustAlpha(int color, float factor) {
        // Scales only the alpha channel: gold's alpha of 255 with factor 0.5 gives
        // Math.round(127.5) = 128.
        return Color.argb(Math.round(Color.alpha(color) * factor),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    private class Ripple {
        private static final float GROWTH_RATE = 0.02f;
        private static final float MAX_RADIUS_FACTOR = 0.8f;
        private float alpha = 1f;
        private float radius = 10f;
        private float maxRadius;

        public Ripple() {
            // maxRadius is fixed from the view size when the ring is created, and growth is
            // counted per frame. In a 500x300 view it is 240, so each update adds 4.8; starting
            // from 10, the radius passes 240 after 48 updates, when alpha first drops below zero.
            // With a zero size, maxRadius is 0, alpha becomes negative infinity and the ring is
            // dropped on its first update.
            maxRadius = Math.min(getWidth(), getHeight()) * MAX_RADIUS_FACTOR;
        }

        public void update() {
            radius += maxRadius * GROWTH_RATE;
            alpha = 1f - (radius / maxRadius);
        }

        public boolean isFinished() {
            return alpha <= 0;
        }
    }
}
