/*
 * A ListView for use inside a bottom sheet. While the list has content it can scroll, each touch
 * tells the parent chain not to intercept, so drags scroll the list.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView
{
    public BottomSheetListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (canScrollVertically(this)) getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }

    /**
     * An overload taking a list, separate from View's direction-based method. An empty list gives
     * false. Otherwise, up is blocked only when position 0 is shown with its top exactly at 0, and
     * down only when the last item is visible and ends within the list height.
     */
    public boolean canScrollVertically(AbsListView view)
    {
        boolean isResult = false;
        if (view != null && view.getChildCount() > 0)
        {
            boolean canScrollUp = !(view.getFirstVisiblePosition() == 0
                    && view.getChildAt(0).getTop() == 0);

            boolean canScrollDown = false;
            if (view.getLastVisiblePosition() < view.getCount() - 1
                    || view.getChildAt(view.getChildCount() - 1).getBottom() > view.getHeight())
            {
                canScrollDown = true;
            }

            if (canScrollUp || canScrollDown)
            {
                isResult = true;
            }
        }
        return isResult;
    }
}
