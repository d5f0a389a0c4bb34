/*
 * A ViewPager whose swiping can be switched off and which reports size changes to a listener. With
 * paging disabled, both touch hooks answer false without calling the superclass, so the pager
 * neither takes touches from its pages nor scrolls.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ControlViewPager extends ViewPager {

    public interface IControlViewPagerListener {
        public void onSizeChanged(int w, int h);
    }

    public IControlViewPagerListener _listener;

    private boolean _enablePaging = true;
    /**
     * Changes only through setScrollState, so isScrollStateIdle reflects whatever a caller last
     * passed in.
     */
    private int _scrollState = SCROLL_STATE_IDLE;

    public ControlViewPager(Context context) {
        this(context, null);
    }

    public ControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(IControlViewPagerListener listener) {
        _listener = listener;
    }

    public void setScrollState(int scrollState) {
        _scrollState = scrollState;
    }

    public void enablePaging(boolean enablePaging) {
        _enablePaging = enablePaging;
    }

    public boolean isScrollStateIdle() {
        return _scrollState == SCROLL_STATE_IDLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit order matters: with paging off the superclass never sees the event, so no
        // drag tracking starts.
        return _enablePaging && super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (_listener != null) {
            _listener.onSizeChanged(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any exception from the superclass's touch handling is swallowed and the event reported
        // as consumed.
        try {
            return _enablePaging && super.onTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }
}
