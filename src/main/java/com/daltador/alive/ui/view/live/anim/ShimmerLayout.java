package com.daltador.alive.ui.view.live.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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

/**
 * FrameLayout that sweeps a diagonal highlight band over each visible child, keeping the highlight
 * only where the child has pixels (SRC_IN).
 */
public class ShimmerLayout extends FrameLayout {

    private Paint shimmerPaint;
    private Matrix shaderMatrix;
    private PorterDuffXfermode porterDuffXfermode;
    private ValueAnimator animator;

    private float shimmerProgress = 0f;
    private boolean shimmerRunning = false;

    // Default shimmer parameters
    private int shimmerBaseColor = Color.TRANSPARENT; // Màu nền cơ sở
    private int shimmerHighlightColor = Color.WHITE; // Màu highlight mặc định là trắng
    private int shimmerWidthPercent = 30; // Độ rộng shimmer bằng % chiều dài đường chéo (30% mặc định)
    private long shimmerDuration = 1500; // Tổng thời gian qua shimmer
    private float shimmerAngleDegrees = 45f; // Góc nghiêng của shimmer


    public ShimmerLayout(Context context) {
        super(context);
        init();
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Let this ViewGroup take part in drawing
        setWillNotDraw(false);

        shimmerPaint = new Paint();

        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        shaderMatrix = new Matrix();

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(shimmerDuration);

        // Repeat count 1 means each start plays the sweep twice; the end listener then waits
        // PAUSE_DURATION and starts it again, so the loop keeps going until it is cancelled.
        animator.setRepeatCount(1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            shimmerProgress = (float) animation.getAnimatedValue();
            postInvalidateOnAnimation();
        });
        // After each run, pause and then start the shimmer again
        animator.addListener(new AnimatorListenerAdapter() {
            private final long PAUSE_DURATION = 2000;

            private final Runnable resumeRunnable = () -> {
                if (animator != null && shimmerRunning) {
                    animator.start();
                }
            };

            @Override
            public void onAnimationEnd(Animator animation) {
                if (shimmerRunning) {
                    postDelayed(resumeRunnable, PAUSE_DURATION);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel drops any pending restart, so stopShimmerAnimation does not get undone
                // by a delayed restart that was already posted.
                removeCallbacks(resumeRunnable);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            shimmerRunning = true;
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // The loop is marked stopped before cancel, so no restart is posted here; a later
            // re-attach starts the pause loop again.
            shimmerRunning = false;
            animator.cancel();
            this.removeCallbacks(null);
        }
        super.onDetachedFromWindow();
    }

    // Override dispatchDraw to draw the shimmer effect over all children
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas); // Draws all the children first

        // Draw the shimmer on top of each visible child
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children with zero size are skipped because no bitmap can be made for them.
            if (child.getVisibility() == VISIBLE && child.getWidth() > 0 && child.getHeight() > 0) {
                drawShimmerOnChild(canvas, child);
            }
        }
    }

    private void drawShimmerOnChild(Canvas canvas, View child) {
        // Get a bitmap of the child
        Bitmap childBitmap = getChildBitmap(child);
        if (childBitmap == null) return;

        Canvas childCanvas = new Canvas(childBitmap);

        float width = child.getWidth();
        float height = child.getHeight();

        float maxDimension = (float) Math.sqrt(width * width + height * height);
        // The band width is a percentage of the child's diagonal. For a 300x400 child at 30%, the
        // diagonal is 500 and the band is 150.
        float shimmerWidth = maxDimension * (shimmerWidthPercent / 100f);

        // Define gradient colors and positions
        int[] colors = new int[]{shimmerBaseColor, shimmerHighlightColor, shimmerBaseColor};
        float[] positions = new float[]{0f, 0.5f, 1f}; // Use 3 stops for symmetrical gradient

        float angleRadians = (float) Math.toRadians(shimmerAngleDegrees);
        float halfGradientLength = shimmerWidth / 2f;

        // Gradient's local coordinate system starts at (0,0)
        // Base rectangle to define the gradient line (along the x-axis initially)
        float x0 = -halfGradientLength * (float) Math.cos(angleRadians);
        float y0 = -halfGradientLength * (float) Math.sin(angleRadians);
        float x1 = halfGradientLength * (float) Math.cos(angleRadians);
        float y1 = halfGradientLength * (float) Math.sin(angleRadians);


        LinearGradient baseGradient = new LinearGradient(
                x0, y0, x1, y1,
                colors, positions, Shader.TileMode.CLAMP);

        // Calculate translation based on progress and the size of the view
        float totalTravelDistance = width + height + shimmerWidth;
        float startOffset = -shimmerWidth; // Start entirely off-screen

        float currentX = startOffset + shimmerProgress * totalTravelDistance;

        // Calculate translation vector based on angle
        float translateX = currentX * (float) Math.cos(angleRadians);
        float translateY = currentX * (float) Math.sin(angleRadians);


        shaderMatrix.reset();
        shaderMatrix.setTranslate(translateX, translateY); // Translate the gradient line
        baseGradient.setLocalMatrix(shaderMatrix);

        shimmerPaint.setShader(baseGradient);
        shimmerPaint.setXfermode(porterDuffXfermode);

        // Draw the shimmer effect shape onto the child's bitmap.
        childCanvas.drawRect(0, 0, width, height, shimmerPaint);

        // Draw the combined result (child + shimmer mask) onto the main canvas
        canvas.save();
        canvas.translate(child.getLeft(), child.getTop());
        canvas.drawBitmap(childBitmap, 0, 0, null);
        canvas.restore();
        // The bitmap is created on every frame for every child and recycled straight away, because
        // it is never used again.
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
    public void startShimmerAnimation() {
        if (animator != null && !animator.isStarted()) {
            shimmerRunning = true;
            animator.start();
        }
    }

    public void stopShimmerAnimation() {
        shimmerRunning = false;
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    public void setShimmerHighlightColor(int color) {
        this.shimmerHighlightColor = color;
        postInvalidateOnAnimation();
    }

    public void setShimmerWidthPercent(int percent) {
        // Values outside 0..100 are clamped to that range.
        this.shimmerWidthPercent = Math.max(0, Math.min(100, percent)); // Clamp value
        postInvalidateOnAnimation();
    }

    public void setShimmerDuration(long duration) {
        this.shimmerDuration = duration;
        if (animator != null) {
            // The new duration is set on the animator here, but a run already in progress goes on
            // at its old timing.
            animator.setDuration(shimmerDuration);
        }
    }

}
