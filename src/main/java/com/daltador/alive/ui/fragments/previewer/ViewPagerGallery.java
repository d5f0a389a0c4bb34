package com.daltador.alive.ui.fragments.previewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the image gallery whose swiping can be switched off (while an image is zoomed), so
 * the touches go to the page instead.
 */
public class ViewPagerGallery extends ViewPager {
    private boolean mPagingEnabled = true;

    public ViewPagerGallery(Context context) {
        super(context);
    }

    public ViewPagerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPagingEnabled) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A multi-touch gesture on a zoomable page can hand ViewPager a pointer index it no
            // longer tracks; the event is then simply not intercepted.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
