/*
 * Tracks scroll direction for a RecyclerView. Each scroll callback compares the first visible
 * position with the one stored on the previous callback, then passes both visible positions to the
 * subclass's onScroll. The direction keeps its last value while the first position does not
 * change.
 */
package com.daltador.alive.ui.custom;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener
{

    private boolean _isScrollingUp;
    private int _scrollPosition;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        //---
        int firstVisiblePosition = AdvancedRecyclerView.getFirstVisiblePosition(recyclerView);
        int lastVisiblePosition = AdvancedRecyclerView.getLastVisiblePosition(recyclerView);

        // A result of -1 resets the direction to not-up but leaves the stored position untouched.
        if ( firstVisiblePosition != -1 )
        {
            // For example, a stored 10 and a new first position of 8 means the list moved toward
            // its start, so it counts as scrolling up.
            if ( _scrollPosition > firstVisiblePosition )
                _isScrollingUp = true;
            else if ( _scrollPosition < firstVisiblePosition )
                _isScrollingUp = false;
            //---
            _scrollPosition = firstVisiblePosition;
        }
        else
            _isScrollingUp = false;

        onScroll(recyclerView, firstVisiblePosition, lastVisiblePosition);
    }

    public boolean isScrollingUp()
    {
        return _isScrollingUp;
    }

    protected abstract void onScroll( RecyclerView recyclerView, int firstVisiblePosition, int lastVisiblePosition );
}
