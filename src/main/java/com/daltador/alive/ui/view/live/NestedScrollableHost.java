package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Layout to wrap a scrollable component inside a ViewPager2, so that the child can scroll
 * in the same orientation as the pager before the pager takes over the gesture.
 */

public class NestedScrollableHost extends FrameLayout {

    private int touchSlop = 0;
    private float initialX = 0f;
    private float initialY = 0f;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        init();
    }

    public NestedScrollableHost(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedScrollableHost(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NestedScrollableHost(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Walks up to the nearest ViewPager2 ancestor. It returns null when there is none, and the
     * host then leaves touch handling alone.
     */
    private ViewPager2 parentViewPager() {
        View v = null;
        if (getParent() instanceof View)
            v = (View) getParent();
        while (v != null && !(v instanceof ViewPager2) && v.getParent() instanceof View)
            v = (View) v.getParent();
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    /**
     * Only the first child is checked for scrolling, so the scrollable view must be the host's
     * direct first child.
     */
    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean canChildScroll(int orientation, Float delta) {
        // The sign is flipped because content scrolls against the finger: a finger moving +30px
        // checks direction −1.
        int direction = (int) -Math.signum(delta);
        View child = child();
        if (child == null) return false;
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                return child.canScrollHorizontally(direction);
            case ViewPager2.ORIENTATION_VERTICAL:
                return child.canScrollVertically(direction);
            default:
                return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only adjusts whether ancestors may intercept; the host's own intercept result is
        // unchanged.
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = parentViewPager();
        if (parentViewPager == null) return;

        int orientation = parentViewPager.getOrientation();

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f))
            return;

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            // Stops the pager from intercepting until the move shows which way the gesture goes.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            // Halving along the pager's axis doubles the slop there. With a 24px slop, a
            // horizontal pager needs 48px of horizontal movement before a decision, but vertical
            // needs only 24px.
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            // Within the slop the claim made on ACTION_DOWN stays in force.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, isVpHorizontal ? dx : dy))
                        // Child can scroll, disallow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(true);
                    else {
                        // Child cannot scroll, allow all parents to intercept
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }
}
