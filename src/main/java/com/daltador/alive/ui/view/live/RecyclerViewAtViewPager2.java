/*
 * A RecyclerView placed inside a ViewPager2 that decides, gesture by gesture, which of the two
 * scrolls. The down point is kept in fields, and each move compares the travel so far. A mostly
 * vertical move turns off user input on the nearest ViewPager2 ancestor, and up or cancel turns it
 * back on. Every event still goes to super, so the list's own scrolling is never blocked here.
 * Once the pager is turned off, it stays off until the gesture ends, even if later moves turn
 * horizontal.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Down point of the current gesture, truncated to whole pixels and reset to 0 when the gesture
     * ends.
     */
    private int startX = 0;
    private int startY = 0;

    public RecyclerViewAtViewPager2(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录起始坐标
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                //获取x，y坐标差值的绝对值
                if (Math.abs(endX - startX) < Math.abs(endY - startY)) {
                    //如果 Y 轴滑动距离更长，禁止 ViewPager2 处理滑动

                    ViewPager2 vp = parentViewPager();
                    if (null != vp) {
                        vp.setUserInputEnabled(false);  //禁止父容器滑动
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end the gesture, so the pager gets its input back even when
                // the touch is taken away.
                startX = 0;
                startY = 0;
                ViewPager2 vp = parentViewPager();
                if (null != vp) {
                    vp.setUserInputEnabled(true);  //恢复父容器滑动
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Walks up from the direct parent until it reaches a ViewPager2 or a parent that is not a
     * View, and returns null when no ViewPager2 is found. It runs again on every qualifying move
     * event.
     */
    private ViewPager2 parentViewPager() {
        View view = null;
        if (getParent() instanceof View) {
            view = (View) getParent();
        }

        while (view != null && !(view instanceof ViewPager2) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }

        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        } else {
            return null;
        }
    }
}
