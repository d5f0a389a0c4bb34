/*
 * Wraps a ConvenientBanner placed inside a ViewPager2 so that swiping the banner's content does
 * not move the outer pager while that content can still scroll. On each intercepted touch it finds
 * the nearest ViewPager2 ancestor and checks whether the first child can scroll along that pager's
 * orientation. It then tells its parents whether they may intercept, and never changes what
 * super.onInterceptTouchEvent returns. touchSlop is read once at construction, and the down
 * position is kept between events.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class NestedConvenientBanner<T> extends ConvenientBanner<T> {

    private int touchSlop = 0;
    private float initialX = 0f;
    private float initialY = 0f;

    public NestedConvenientBanner(Context context) {
        super(context);
        init();
    }

    public NestedConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Walks up the parents to the nearest ViewPager2, returning null once a parent is not a View.
     */
    private ViewPager2 parentViewPager() {
        View v = null;
        if (getParent() instanceof View)
            v = (View) getParent();
        while (v != null && !(v instanceof ViewPager2) && v.getParent() instanceof View)
            v = (View) v.getParent();
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean canChildScroll(int orientation, Float delta) {
        // Content scrolls against the finger. A negative delta (finger moving left or up) asks
        // about direction 1, toward the end, and a positive delta asks about direction -1.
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
        handleInterceptTouchEvent(ev);
        // Interception itself is left to ConvenientBanner; the handler only sets the parents'
        // disallow flag.
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = parentViewPager();
        if (parentViewPager == null) return;

        int orientation = parentViewPager.getOrientation();

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f))
            return;

        // On down the parents are blocked at once, so the pager cannot take the gesture before any
        // movement has been judged.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            // Take a horizontal pager with touchSlop 16: dx 40 and dy 10 scale to 20 and 10, which
            // passes the slop and counts as parallel, so the decision rests on whether the child
            // can scroll for dx 40. Below the slop, the block set on down stays in place.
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
