/*
 * A ViewPager that stops paging while the visible page is zoomed in. Its adapter tags each page
 * view with its position through prepareView. getSelectedView scans the children for the one whose
 * position tag matches the current item, and getCurrentView returns that view's plain tag if it
 * implements IZoomedView. Both touch hooks return false while that page reports it is zoomed,
 * leaving the gesture to the page.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ControlViewZoomedPager extends ViewPager {

    // Tag key under which each page view stores its adapter position.
    private static final int TAG_POSITION = -100;

    public ControlViewZoomedPager(Context context) {
        this(context, null);
    }

    public ControlViewZoomedPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        IZoomedView view = getCurrentView();
        // Returning false keeps the pager from intercepting, so a zoomed page can pan with drags
        // that would otherwise turn pages.
        if (view != null && view.isZoomed()) {
            return false;
        }

        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        IZoomedView view = getCurrentView();
        if (view != null && view.isZoomed()) {
            return false;
        }

        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    public IZoomedView getCurrentView() {
        try {
            View view = getSelectedView();
            if (view != null) {
                Object tag = view.getTag();
                if (tag instanceof IZoomedView) {
                    return (IZoomedView) tag;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public View getSelectedView() {
        // A page without a position tag is never matched, and then nothing blocks paging.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != null) {
                Object tag = v.getTag(TAG_POSITION);
                if (tag != null && (int) tag == getCurrentItem()) {
                    return v;
                }
            }
        }
        return null;
    }

    public interface IZoomedView {
        boolean isZoomed();
    }

    public static abstract class PagerZoomedAdapter extends PagerAdapter {
        /**
         * Subclasses call this on each page view they create. The position goes under its own key,
         * apart from the plain tag that getCurrentView reads.
         */
        protected View prepareView(View view, int position) {
            view.setTag(TAG_POSITION, position);
            return view;
        }
    }
}
