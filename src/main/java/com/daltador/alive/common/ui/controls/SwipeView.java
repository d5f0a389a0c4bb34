/*
 * Detects four-direction swipes over a frame layout and reports them to a pluggable handler. Every
 * touch event reaching the view goes first to a GestureDetector and then through normal dispatch,
 * so child views still receive touches. The detector's listener classifies each fling by its
 * dominant axis. It calls the matching handler method only when both distance and speed clear
 * their thresholds.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.daltador.alive.common.help_classes.SwipeHelper;

public class SwipeView extends FrameLayout {

    private final GestureDetector _gestureDetector;
    private SwipeHandler _swipeHandler;

    /**
     * Base class with empty callbacks, so a subclass overrides only the directions it cares about.
     */
    public static class SwipeHandler {
        public void onSwipeLeftToRight() {
        }

        public void onSwipeRightToLeft() {
        }

        public void onSwipeTopToBottom() {
        }

        public void onSwipeBottomToTop() {
        }
    }

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        _gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void setSwipeHandler(SwipeHandler swipeHandler) {
        _swipeHandler = swipeHandler;
    }

    /**
     * Always returns true, so this view keeps receiving the rest of each gesture whatever the
     * children report.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        _gestureDetector.onTouchEvent(e);
        super.dispatchTouchEvent(e);
        return true;
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        return super.onFilterTouchEventForSecurity(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private final int MIN_DISTANCE =
                SwipeHelper.getSwipeDistance(SwipeView.this.getResources());
        private final int SWIPE_VELOCITY_THRESHOLD = 150;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float rangeY = e2.getY() - e1.getY();
                float rangeX = e2.getX() - e1.getX();
                // The axis with the larger displacement decides the direction, and equal
                // displacements fall to the vertical check. Example: dx = -200, dy = 50, velocityX
                // = -400 takes the horizontal branch and, if MIN_DISTANCE is under 200, reports
                // right-to-left.
                if (Math.abs(rangeX) > Math.abs(rangeY)) {
                    if (Math.abs(rangeX) > MIN_DISTANCE && (Math.abs(velocityX)
                            > SWIPE_VELOCITY_THRESHOLD)) {
                        if (rangeX > 0) {
                            if (_swipeHandler != null) _swipeHandler.onSwipeLeftToRight();
                        } else {
                            if (_swipeHandler != null) _swipeHandler.onSwipeRightToLeft();
                        }
                    }
                } else if (Math.abs(rangeY) > MIN_DISTANCE && (Math.abs(velocityY)
                        > SWIPE_VELOCITY_THRESHOLD)) {
                    if (rangeY > 0) {
                        if (_swipeHandler != null) _swipeHandler.onSwipeTopToBottom();
                    } else {
                        if (_swipeHandler != null) _swipeHandler.onSwipeBottomToTop();
                    }
                }
            } catch (Exception e) {
                // nothing
            }
            // Returning false only affects the detector's return value, which dispatchTouchEvent
            // ignores.
            return false;
        }
    }

}
