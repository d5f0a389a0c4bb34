/*
 * Gives each grid cell offsets so that columns get equal gaps, with or without the outer edges.
 */
package com.daltador.alive.common.ui.controls;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public GridSpaingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Assumes a GridLayoutManager with one span per item; the column comes from the adapter
        // position.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int cols = layoutManager.getSpanCount();
        int pos = parent.getChildAdapterPosition(view);

        int column = pos % cols;

        if (includeEdge) {
            // With edges, e.g. spacing 30 and 3 columns give left/right of 30/10, 20/20 and 10/30,
            // so every gap and edge is 30.
            outRect.left = spacing - column * spacing / cols;
            outRect.right = (column + 1) * spacing / cols;

            if (pos < cols) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges the same columns get 0/20, 10/10 and 20/0, and only rows after the
            // first get a top gap.
            outRect.left = column * spacing / cols;
            outRect.right = spacing - (column + 1) * spacing / cols;
            if (pos >= cols) {
                outRect.top = spacing;
            }
        }
    }
}
