/*
 * Tracks scroll direction by comparing each first visible position with the previous one;
 * subclasses still implement onScrollStateChanged.
 */
package com.daltador.alive.ui.custom;

import android.widget.AbsListView;

public abstract class ListScrollListener implements AbsListView.OnScrollListener {

    private boolean _isScrollingUp;
    private int _scrollPosition;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Equal positions keep the last direction; 5 then 3 means up.
        if (_scrollPosition > firstVisibleItem)
            _isScrollingUp = true;
        else if (_scrollPosition < firstVisibleItem)
            _isScrollingUp = false;
        _scrollPosition = firstVisibleItem;
    }

    public boolean isScrollingUp() {
        return _isScrollingUp;
    }
}
