package com.daltador.alive.ui.custom;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical grid of square-ish cells in which an item may take several columns and rows. Each item
 * is put in the first free place, scanning rows top to bottom and columns left to right; cell
 * height is the cell width divided by the aspect ratio.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    private final GridSpanLookup mSpanLookup;
    private final int mColumns;
    private final float mCellAspectRatio;

    private int mCellWidth;
    private int mCellHeight;
    private int mScrollOffset;
    private int mTotalRows;
    // Place of each item, in cells.
    private final List<Rect> mItemCells = new ArrayList<>();
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;

    public SpannedGridLayoutManager(GridSpanLookup spanLookup, int columns, float cellAspectRatio) {
        mSpanLookup = spanLookup;
        mColumns = Math.max(1, columns);
        mCellAspectRatio = cellAspectRatio > 0 ? cellAspectRatio : 1F;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mItemCells.clear();
            mTotalRows = 0;
            mScrollOffset = 0;
            return;
        }
        mCellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        mCellHeight = Math.round(mCellWidth / mCellAspectRatio);
        computeCells(state.getItemCount());

        if (mPendingScrollPosition != RecyclerView.NO_POSITION && mPendingScrollPosition < mItemCells.size()) {
            mScrollOffset = mItemCells.get(mPendingScrollPosition).top * mCellHeight;
        }
        mPendingScrollPosition = RecyclerView.NO_POSITION;
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, getMaxScrollOffset()));

        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    private void computeCells(int itemCount) {
        mItemCells.clear();
        List<boolean[]> taken = new ArrayList<>();
        for (int position = 0; position < itemCount; position++) {
            SpanInfo spanInfo = mSpanLookup != null ? mSpanLookup.getSpanInfo(position) : null;
            int columnSpan = spanInfo != null ? Math.max(1, Math.min(spanInfo.columnSpan, mColumns)) : 1;
            int rowSpan = spanInfo != null ? Math.max(1, spanInfo.rowSpan) : 1;

            int row = 0;
            boolean placed = false;
            while (!placed) {
                for (int column = 0; column + columnSpan <= mColumns; column++) {
                    if (isFree(taken, row, column, rowSpan, columnSpan)) {
                        take(taken, row, column, rowSpan, columnSpan);
                        mItemCells.add(new Rect(column, row, column + columnSpan, row + rowSpan));
                        placed = true;
                        break;
                    }
                }
                row++;
            }
        }
        mTotalRows = taken.size();
    }

    private boolean isFree(List<boolean[]> taken, int row, int column, int rowSpan, int columnSpan) {
        for (int r = row; r < row + rowSpan; r++) {
            if (r >= taken.size()) {
                continue;
            }
            boolean[] cells = taken.get(r);
            for (int c = column; c < column + columnSpan; c++) {
                if (cells[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private void take(List<boolean[]> taken, int row, int column, int rowSpan, int columnSpan) {
        while (taken.size() < row + rowSpan) {
            taken.add(new boolean[mColumns]);
        }
        for (int r = row; r < row + rowSpan; r++) {
            for (int c = column; c < column + columnSpan; c++) {
                taken.get(r)[c] = true;
            }
        }
    }

    private int getMaxScrollOffset() {
        int contentHeight = mTotalRows * mCellHeight;
        int visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, contentHeight - visibleHeight);
    }

    /**
     * Lays out every item whose cells cross the visible band.
     */
    private void fill(RecyclerView.Recycler recycler) {
        int visibleTop = mScrollOffset;
        int visibleBottom = mScrollOffset + getHeight() - getPaddingTop() - getPaddingBottom();
        for (int position = 0; position < mItemCells.size(); position++) {
            Rect cells = mItemCells.get(position);
            int top = cells.top * mCellHeight;
            int bottom = cells.bottom * mCellHeight;
            if (bottom <= visibleTop || top >= visibleBottom) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);

            int width = cells.width() * mCellWidth;
            int height = cells.height() * mCellHeight;
            Rect insets = new Rect();
            calculateItemDecorationsForChild(view, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width - insets.left - insets.right - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, height - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);

            int left = getPaddingLeft() + cells.left * mCellWidth + lp.leftMargin;
            int layoutTop = getPaddingTop() + top - mScrollOffset + lp.topMargin;
            layoutDecorated(view, left, layoutTop, left + width - lp.leftMargin - lp.rightMargin, layoutTop + height - lp.topMargin - lp.bottomMargin);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 && mItemCells.isEmpty()) {
            return 0;
        }
        int newOffset = Math.max(0, Math.min(mScrollOffset + dy, getMaxScrollOffset()));
        int consumed = newOffset - mScrollOffset;
        if (consumed == 0) {
            return 0;
        }
        mScrollOffset = newOffset;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mTotalRows * mCellHeight;
    }

    /**
     * Gives the number of columns and rows the item at a position takes.
     */
    public interface GridSpanLookup {
        SpanInfo getSpanInfo(int position);
    }

    public static class SpanInfo {
        public int columnSpan;
        public int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }
}
