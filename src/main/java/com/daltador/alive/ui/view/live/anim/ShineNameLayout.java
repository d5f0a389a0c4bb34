/*
 * Overlays a slanted white band that sweeps across each visible child, masked to the child's drawn
 * pixels, while start is in effect. The animator moves mProgress from -1 to 1 every 3 s and
 * requests a redraw. dispatchDraw then copies each child into a fresh bitmap, paints the
 * resize-built gradient onto it with SRC_IN and draws the result over the children. Attach and
 * detach pause and resume the animator according to isStarted.
 */
package com.daltador.alive.ui.view.live.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.daltador.alive.help_classes.My;

public class ShineNameLayout extends FrameLayout {

    private ValueAnimator animator;
    private float mProgress = 0f;
    private int mWidth = 0;
    private final int[] colors = new int[]{0x00FFFFFF, Color.WHITE, Color.WHITE, 0x00FFFFFF};
    private Paint mPaint;
    private LinearGradient mGradient;
    private Matrix shaderMatrix;
    private PorterDuffXfermode porterDuffXfermode;
    private final float[] positions = new float[]{0f, 0.4f, 0.6f, 1f};
    private int shineWidth = 0;
    private boolean isStarted = false;

    public ShineNameLayout(Context context) {
        super(context);
        init();
    }

    public ShineNameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShineNameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Let this ViewGroup take part in drawing
        setWillNotDraw(false);

        shaderMatrix = new Matrix();
        mPaint = new Paint();
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        // SRC_IN keeps the gradient only where the child bitmap already has alpha. Transparent
        // stretches of the gradient therefore erase the copy, and the white stretch takes the
        // child's shape.
        mPaint.setXfermode(porterDuffXfermode);

        animator = ValueAnimator.ofFloat(-1f, 0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted survives a detach, so a view started before being detached resumes its sweep
        // when re-attached, while one never started stays idle.
        if (isStarted && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator.isStarted()) {
            animator.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // The band width is w/2, held between the values My.Device.dp2px returns for 20 and 60.
        // The gradient runs from (0,0) to (shineWidth, height), so the band is slanted, and
        // mGradient must exist before any overlay is drawn.
        shineWidth = Math.max(Math.min(w / 2, My.Device.dp2px(60.0F)), My.Device.dp2px(20.0F));
        mGradient = new LinearGradient(0,
                0,
                shineWidth,
                getHeight(),
                colors,
                positions,
                Shader.TileMode.CLAMP);
    }

    // Override dispatchDraw to draw the shimmer effect over all children
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas); // Draws all the children first

        if (isStarted) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE && child.getWidth() > 0 && child.getHeight() > 0) {
                    drawShimmerOnChild(canvas, child);
                }
            }
        }
    }

    private void drawShimmerOnChild(Canvas canvas, View child) {
        Bitmap childBitmap = getChildBitmap(child);
        if (childBitmap == null) return;

        Canvas childCanvas = new Canvas(childBitmap);

        float width = child.getWidth();
        float height = child.getHeight();

        // The translation is (mWidth + shineWidth) times progress. With mWidth 300 and band width
        // S, progress -1 puts the gradient start at -(300 + S), wholly off the left edge. It
        // reaches 0 halfway through the 3 s cycle and 300 + S at the end, so the band is out of
        // view for most of the first half.
        float currentX = (mWidth + shineWidth) * mProgress;
        shaderMatrix.reset();
        shaderMatrix.setTranslate(currentX, 0);
        mGradient.setLocalMatrix(shaderMatrix);

        mPaint.setShader(mGradient);
        childCanvas.drawRect(0, 0, width, height, mPaint);

        // Draw the combined result (child + shimmer mask) onto the main canvas
        canvas.save();
        canvas.translate(child.getLeft(), child.getTop());
        // The bitmap was drawn from the child's own origin, hence the translate to its left and
        // top. It is recycled right after, because a new one is made for every child on every
        // frame.
        canvas.drawBitmap(childBitmap, 0, 0, null);
        canvas.restore();
        childBitmap.recycle();
    }

    private Bitmap getChildBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // --- Public Methods ---
    public void start() {
        isStarted = true;
        // Cancelling first means start always restarts the sweep from -1 instead of continuing the
        // running cycle.
        if (animator.isStarted()) {
            animator.cancel();
        }
        animator.start();
    }

    public void stop() {
        isStarted = false;
        if (animator.isStarted()) {
            animator.cancel();
        }
    }

}
