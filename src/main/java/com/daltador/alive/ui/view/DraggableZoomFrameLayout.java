/*
 * Moves and scales the first child of this frame as one unit. A single finger drags the child,
 * with its position kept inside the container edges, and a two-finger pinch scales it between 1.0
 * and 1.5. Size callbacks and a task posted after layout record the container and child sizes and
 * the child's first position, which resetPosition animates back to. onInterceptTouchEvent records
 * where the touch starts and takes over the gesture once it moves more than 5 pixels, so taps
 * still reach the child. The position getters report the child's position as fractions rounded to
 * one decimal.
 */
package com.daltador.alive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 支持整体拖拽和缩放的FrameLayout
 */
public class DraggableZoomFrameLayout extends FrameLayout {

    // 缩放相关
    private float scaleFactor = 1.0f;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Set by the scale listener and cleared on each ACTION_DOWN seen in onInterceptTouchEvent;
     * while it is true, onTouchEvent skips dragging for the rest of that gesture.
     */
    private boolean isScaling = false;

    // 拖拽相关
    private float initialChildX = 0f;
    private float initialChildY = 0f;
    /**
     * Makes the posted layout task capture the child's position only once, so later layouts after
     * drags do not move the target that resetPosition returns to.
     */
    private boolean isInitialPositionSet = false;
    private float livePasterZoom = 1.0f;

    // 容器和子View尺寸
    private int containerWidth;
    private int containerHeight;
    private int childWidth;
    private int childHeight;

    // 移动相关
    private float initialTouchX;
    private float initialTouchY;
    /**
     * Child x/y at touch down; each move adds the total raw-touch delta to these rather than
     * adding up per-event deltas.
     */
    private float childInitialLeft;
    private float childInitialTop;

    public DraggableZoomFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableZoomFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        containerWidth = w;
        containerHeight = h;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 获取子View的尺寸
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Runs after this layout pass returns; until it runs, childWidth and childHeight stay
            // 0 and the drag clamp treats the child as zero-sized.
            post(() -> {
                childWidth = child.getWidth();
                childHeight = child.getHeight();

                // 记录初始位置（只在第一次设置）
                if (!isInitialPositionSet) {
                    initialChildX = child.getX();
                    initialChildY = child.getY();
                    isInitialPositionSet = true;
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean shouldIntercepted = false;
        // 检测何时拦截事件
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录初始触摸点
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();

                if (getChildCount() > 0) {
                    View child = getChildAt(0);
                    childInitialLeft = child.getX();
                    childInitialTop = child.getY();
                }
                // Cleared on each new touch so a one-finger drag works again after a pinch.
                isScaling = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // 如果移动距离超过阈值，拦截事件
                float deltaX = Math.abs(event.getRawX() - initialTouchX);
                float deltaY = Math.abs(event.getRawY() - initialTouchY);
                // A move of more than 5 raw pixels on either axis starts a drag, e.g. a move of
                // (3, 6) is intercepted; returning true sends the child ACTION_CANCEL and routes
                // later events to onTouchEvent.
                if (deltaX > 5 || deltaY > 5) {
                    return true;
                }
                break;
        }
        shouldIntercepted = super.onInterceptTouchEvent(event);
        return shouldIntercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 同时处理缩放和拖拽
        if (event.getPointerCount() >= 2) {
            scaleGestureDetector.onTouchEvent(event);
        }

        // 处理拖拽（单指）
        if (!isScaling && getChildCount() > 0) {
            View child = getChildAt(0);

            // Uses the unmasked action, so secondary-pointer down and up events match neither
            // case.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录初始位置
                    childInitialLeft = child.getX();
                    childInitialTop = child.getY();
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 计算移动距离
                    float deltaX = event.getRawX() - initialTouchX;
                    float deltaY = event.getRawY() - initialTouchY;

                    // 计算新位置
                    float newX = childInitialLeft + deltaX;
                    float newY = childInitialTop + deltaY;

                    // 限制在容器范围内
                    newX = Math.max(child.getPivotX() * (scaleFactor - 1), Math.min(newX, containerWidth - childWidth - (childWidth - child.getPivotX()) * (scaleFactor - 1)));
                    newY = Math.max(child.getPivotY() * (scaleFactor - 1), Math.min(newY, containerHeight - childHeight - (childHeight - child.getPivotY()) * (scaleFactor - 1)));

                    // 设置新位置
                    child.setX(newX);
                    child.setY(newY);
                    break;
            }
        }

        // Always consumes the event so the layout keeps receiving the move stream.
        return true;
    }

    /**
     * 重置到初始位置和初始缩放
     */
    public void resetPosition() {
        // Does nothing until the posted layout task has recorded the first position.
        if (getChildCount() > 0 && isInitialPositionSet) {
            View child = getChildAt(0);
            // 恢复到初始位置和初始大小（scaleFactor = 1.0f）
            child.animate()
                    .x(initialChildX)
                    .y(initialChildY)
                    .scaleX(1.0f) // 恢复到初始状态
                    .scaleY(1.0f)
                    .setDuration(200)
                    .start();
            // scaleFactor changes at once, while the child animates back over 200 ms.
            scaleFactor = 1.0f;
        }
    }

    /**
     * 获取子View左侧位置占容器宽度的百分比（保留1位小数）
     * @return 左侧位置百分比 (0.0 - 1.0)，保留1位小数
     */
    public float getLeftPercentage() {
        if (getChildCount() == 0 || containerWidth == 0) {
            return 0f;
        }
        View child = getChildAt(0);
        float childX = child.getX();
        // Uses the child's layout x, which ignores scale, measured against the container width; x
        // 250 in width 1000 gives 0.25, which rounds to 0.3.
        float percentage = childX / containerWidth;
        return keepOneDecimal(percentage);
    }

    /**
     * 获取子View顶部位置占屏幕高度的百分比（保留1位小数）
     * @return 顶部位置百分比 (0.0 - 1.0)，保留1位小数
     */
    public float getTopPercentageFromScreen() {
        if (getChildCount() == 0) {
            return 0f;
        }
        View child = getChildAt(0);
        
        // 获取子View在屏幕上的绝对位置
        int[] location = new int[2];
        // Unlike getLeftPercentage, this uses the position on screen measured against the full
        // display height, so anything above this layout counts toward the value.
        child.getLocationOnScreen(location);
        
        // 获取屏幕高度
        int screenHeight = getScreenHeight();
        if (screenHeight == 0) {
            return 0f;
        }
        
        float percentage = (float)location[1] / screenHeight;
        return keepOneDecimal(percentage);
    }

    /**
     * 获取屏幕高度
     * @return 屏幕高度（像素）
     */
    private int getScreenHeight() {
        Context context = getContext();
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Returns 0 when the window service is missing, and the caller then reports 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.heightPixels;
        }
        return 0;
    }

    /**
     * 获取当前缩放百分比（1.0 - 1.5）
     * @return 缩放百分比
     */
    public float getScalePercentage() {
        return scaleFactor;
    }

    /**
     * 设置缩放百分比（会自动限制在1.0 - 1.5范围内）
     * @param scale 缩放比例 (1.0 - 1.5)
     */
    public void setScalePercentage(float scale) {
        // 限制缩放范围在1.0到1.5之间
        scaleFactor = Math.max(1.0f, Math.min(scale, 1.5f));
        if (getChildCount() > 0) {
            getChildAt(0).setScaleX(scaleFactor);
            getChildAt(0).setScaleY(scaleFactor);
        }
    }

    /**
     * 保留1位小数
     * @param value 原始值
     * @return 保留1位小数后的值
     */
    private float keepOneDecimal(float value) {
        // Rounds half up to one decimal, e.g. 0.46 gives 4.6, which rounds to 5 and returns 0.5.
        return Math.round(value * 10f) / 10f;
    }

    /**
     * 缩放监听器
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private float baseScaleFactor;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            baseScaleFactor = scaleFactor;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector's factor is the span ratio since the previous event, so storing the
            // result back into the base compounds steps: 1.2 then 1.1 gives 1.32, capped at 1.5.
            scaleFactor = baseScaleFactor * detector.getScaleFactor();
            scaleFactor = Math.max(1.0f, Math.min(scaleFactor, 1.5f));
            baseScaleFactor = scaleFactor;

            if (getChildCount() > 0) {
                View child = getChildAt(0);
                child.setScaleX(scaleFactor);
                child.setScaleY(scaleFactor);
            }

            isScaling = true;
            return true;
        }
    }
}
