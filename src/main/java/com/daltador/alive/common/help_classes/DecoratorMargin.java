/*
 * Gives every RecyclerView item the same margin on all four sides, so neighbouring items sit two
 * margins apart.
 */
package com.daltador.alive.common.help_classes;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DecoratorMargin extends RecyclerView.ItemDecoration {
    /**
     * Raw pixels, as item offsets are; convert dp with ContextHelper.dp2px first.
     */
    private int _margin;

    public DecoratorMargin(int margin) {
        _margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(_margin, _margin, _margin, _margin);
    }
}
