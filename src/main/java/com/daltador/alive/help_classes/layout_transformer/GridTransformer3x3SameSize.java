/*
 * Shows one, two or all three rows of an image grid by image count, and returns the first size
 * images made visible. Every unused image stays INVISIBLE, so cells never collapse. init must be
 * called first so that the rows and items lists are set.
 */
package com.daltador.alive.help_classes.layout_transformer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GridTransformer3x3SameSize extends LayoutTransformer {

    private List<LinearLayout> _rows;
    private List<ImageView> _items;

    private GridTransformer3x3SameSize() {}

    @Override
    public void init(List<LinearLayout> rows, List<ImageView> items) {
        _rows = rows;
        _items = items;
    }

    public static GridTransformer3x3SameSize create() {
        return new GridTransformer3x3SameSize();
    }

    @Override
    public List<ImageView> transform(int size) {
        // Size 7 shows all three rows. Sizes outside 1 to 9 change no row.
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
                // Unlike the plain 3x3 variant, this is INVISIBLE even for size 1 or 2. Hidden
                // cells keep their space, so the visible images keep the same size in every case.
                item.setVisibility(View.INVISIBLE);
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
     * This needs at least three rows in _rows. Row 0 is always visible.
     */
    private void setVisibilityRow(boolean two, boolean three) {
        _rows.get(0).setVisibility(View.VISIBLE);
        _rows.get(1).setVisibility(two ? View.VISIBLE : View.GONE);
        _rows.get(2).setVisibility(three ? View.VISIBLE : View.GONE);
    }
}
