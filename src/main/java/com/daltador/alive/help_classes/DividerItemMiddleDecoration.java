package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider drawn only between the items of a list, not after the last one. The orientation is that
 * of the list (0 horizontal, 1 vertical); the divider is the theme's list divider until
 * setDrawable gives another.
 */
public class DividerItemMiddleDecoration extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL = 0;

    private final int _orientation;
    private Drawable _divider;
    private final Rect _bounds = new Rect();

    public DividerItemMiddleDecoration(Context context, int orientation) {
        _orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        _divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        _divider = drawable;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (_divider == null || parent.getLayoutManager() == null) {
            return;
        }
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, _bounds);
            if (_orientation == HORIZONTAL) {
                int right = _bounds.right + Math.round(child.getTranslationX());
                _divider.setBounds(right - _divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                int bottom = _bounds.bottom + Math.round(child.getTranslationY());
                _divider.setBounds(parent.getPaddingLeft(), bottom - _divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            }
            _divider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (_divider == null || isLast(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (_orientation == HORIZONTAL) {
            outRect.set(0, 0, _divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, _divider.getIntrinsicHeight());
        }
    }

    private static boolean isLast(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }
}
