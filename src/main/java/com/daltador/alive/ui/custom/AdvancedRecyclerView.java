/*
 * Extends RecyclerView with a flag that callers set and clear, scroll-to-position helpers, and
 * lookups of the first and last visible adapter positions. The lookups pass a child index range to
 * findOneVisibleChild. It compares each child's decorated bounds with the padded viewport along
 * the layout manager's scroll axis.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class AdvancedRecyclerView extends RecyclerView
{
    private boolean _initChildrenLayout;

    public AdvancedRecyclerView(Context context)
    {
        super(context);
    }

    public AdvancedRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdvancedRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the flag that isInit returns; this class only stores it, so callers bracket their own
     * initial layout work with beginInitLayout and endInitLayout.
     */
    public void beginInitLayout()
    {
        _initChildrenLayout = true;
    }

    public void endInitLayout()
    {
        _initChildrenLayout = false;
    }

    public boolean isInit()
    {
        return _initChildrenLayout;
    }

    public void setSelection(int position)
    {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager != null)
        {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Acts only for a LinearLayoutManager or a subclass of it; with any other manager, or none,
     * the call does nothing.
     */
    public void setSelection(int position, int offset)
    {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
        {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        }
    }

    public int getFirstVisiblePosition()
    {
        return getFirstVisiblePosition(this);
    }

    public int getLastVisiblePosition()
    {
        return getLastVisiblePosition(this);
    }

    /**
     * The layout manager must already be set, since its child count is read without a null check.
     * Scans children forward from index 0 and returns the adapter position of the first one that
     * overlaps the viewport, even partly. Returns -1 when there are no children.
     */
    public static int getFirstVisiblePosition(RecyclerView recyclerView)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View child = findOneVisibleChild(layoutManager, 0, layoutManager.getChildCount(), false, true);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public static int getLastVisiblePosition(RecyclerView recyclerView)
    {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Scans from the last child down to index 0, because toIndex -1 is exclusive; with no
        // children the range is empty and -1 is returned.
        View child = findOneVisibleChild(layoutManager, layoutManager.getChildCount() - 1, -1,
                false, true);
        return child != null ? recyclerView.getChildAdapterPosition(child) : -1;
    }

    /**
     * toIndex is exclusive, and the step direction comes from comparing it with fromIndex.
     */
    static View findOneVisibleChild(RecyclerView.LayoutManager layoutManager, int fromIndex, int toIndex,
                                     boolean completelyVisible, boolean acceptPartiallyVisible)
    {
        OrientationHelper helper;
        if (layoutManager.canScrollVertically())
        {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else
        {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next)
        {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // A child counts as visible when its span overlaps the padded range. Example: with
            // start 0 and end 1000, a child from -50 to 150 overlaps, while one from 1000 to 1200
            // does not.
            if (childStart < end && childEnd > start)
            {
                if (completelyVisible)
                {
                    if (childStart >= start && childEnd <= end)
                    {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null)
                    {
                        // Only the first partly visible child is kept, as the fallback returned
                        // when no completely visible child is found.
                        partiallyVisible = child;
                    }
                } else
                {
                    return child;
                }
            }
        }
        return partiallyVisible;
    }
}
