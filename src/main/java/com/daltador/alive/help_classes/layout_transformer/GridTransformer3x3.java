/*
 * Shows one, two or all three rows of an image grid depending on how many images are needed, then
 * shows the first size images and hides the rest. init must run before transform, because both
 * helpers read the stored rows and items lists. transform returns the visible images in order, so
 * the caller fills exactly those.
 */
package com.daltador.alive.help_classes.layout_transformer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GridTransformer3x3 extends LayoutTransformer {

    private List<LinearLayout> _rows;
    private List<ImageView> _items;

    private GridTransformer3x3() {}

    @Override
    public void init(List<LinearLayout> rows, List<ImageView> items) {
        _rows = rows;
        _items = items;
    }

    public static GridTransformer3x3 create() {
        return new GridTransformer3x3();
    }

    @Override
    public List<ImageView> transform(int size) {
        // Each row holds up to three images, so size 5 shows rows 0 and 1. A size of zero, a
        // negative size or a size above nine matches no branch and leaves the rows as they were.
        if (size > 0 && size <= 3) showOneRow();
        else if (size >= 4 && size <= 6) showTwoRows();
        else if (size >= 7 && size <= 9) showAllRows();

        return hideItemsFromEnd(size);
    }

    private List<ImageView> hideItemsFromEnd(int size) {
        List<ImageView> used = new ArrayList<>(size);
        for (int i = 0; i < _items.size(); i++) {
            ImageView item = _items.get(i);
            if (i >= size) {
                // For size under three, trailing items are GONE and collapse. Otherwise they are
                // INVISIBLE and keep their space, so a partly filled row keeps its cell widths.
                // For example, size 2 hides item 2 as GONE, while size 5 leaves item 5 INVISIBLE.
                item.setVisibility(size <3 ? View.GONE : View.INVISIBLE);
            }
            else {
                item.setVisibility(View.VISIBLE);
                used.add(item);
            }
        }
        return used;
    }

    private void showOneRow() {
        setVisibilityRow(false, false);
    }

    private void showTwoRows() {
        setVisibilityRow(true, false);
    }

    private void showAllRows() {
        setVisibilityRow(true, true);
    }

    /**
     * Row 0 is always shown. _rows must hold at least three rows.
     */
    private void setVisibilityRow(boolean two, boolean three) {
        _rows.get(0).setVisibility(View.VISIBLE);
        _rows.get(1).setVisibility(two ? View.VISIBLE : View.GONE);
        _rows.get(2).setVisibility(three ? View.VISIBLE : View.GONE);
    }
}
