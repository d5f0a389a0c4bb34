/*
 * A NestedScrollView for use inside a ViewPager2. It switches off the pager's user input while a
 * drag is more vertical than horizontal and switches it back on when the gesture ends. It watches
 * events in dispatchTouchEvent before normal handling and always passes them on to super, so its
 * own scrolling works as usual.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollViewAtViewPager2 extends NestedScrollView {

    private int startX = 0;
    private int startY = 0;

    public NestedScrollViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public NestedScrollViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // save the position of finger when press
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares total travel since the down event: a move of 5 px across and 30 px
                // down, for example, disables the pager. Once disabled it stays off for the rest
                // of the gesture, even if later moves are mostly horizontal.
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // horizontal scrolling should be fired by ViewPager, vertical scrolling - by child view
                if (Math.abs(endX - startX) < Math.abs(endY - startY)) {
                    // get viewpager instance
                    ViewPager2 parentViewPager = parentViewPager();
                    if (parentViewPager != null) {
                        // disable viewpager scrolling
                        parentViewPager.setUserInputEnabled(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both up and cancel re-enable the pager; without the cancel case, an interrupted
                // gesture would leave the pager unable to swipe.
                startX = 0;
                startY = 0;
                ViewPager2 parentViewPager = parentViewPager();
                if (parentViewPager != null) {
                    // enabled viewpager scrolling
                    parentViewPager.setUserInputEnabled(true);
                }
            // The up/cancel case falls through into default, which only breaks.
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the nearest ViewPager2 ancestor, or null when the chain of View parents ends without
     * one.
     */
    private ViewPager2 parentViewPager() {
        View v = null;
        if (getParent() instanceof View)
            v = (View) getParent();
        while (v != null && !(v instanceof ViewPager2) && v.getParent() instanceof View)
            v = (View) v.getParent();
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }
}
