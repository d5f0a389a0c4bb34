/*
 * Always shows only the first row, whatever the size. Then it shows the first size images and
 * removes the others with GONE, returning the visible ones in order. init must be called before
 * transform.
 */
package com.daltador.alive.help_classes.layout_transformer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SingleTransformer extends LayoutTransformer {

    private List<LinearLayout> _rows;
    private List<ImageView> _items;

    private SingleTransformer() {
    }

    @Override
    public void init(List<LinearLayout> rows, List<ImageView> items) {
        _rows = rows;
        _items = items;
    }

    public static SingleTransformer create() {
        return new SingleTransformer();
    }

    @Override
    public List<ImageView> transform(int size) {
        showOneRow();

        return hideItemsFromEnd(size);
    }

    private List<ImageView> hideItemsFromEnd(int size) {
        List<ImageView> used = new ArrayList<>(size);
        for (int i = 0; i < _items.size(); i++) {
            ImageView item = _items.get(i);
            // GONE collapses each unused image's space within the row. If size is zero or
            // negative, every item is removed and an empty list is returned.
            if (i >= size) item.setVisibility(View.GONE);
            else {
                item.setVisibility(View.VISIBLE);
                used.add(item);
            }
        }
        return used;
    }

    /**
     * Rows 1 and 2 are always hidden, so _rows must hold at least three rows.
     */
    private void showOneRow() {
        _rows.get(0).setVisibility(View.VISIBLE);
        _rows.get(1).setVisibility(View.GONE);
        _rows.get(2).setVisibility(View.GONE);
    }
}
