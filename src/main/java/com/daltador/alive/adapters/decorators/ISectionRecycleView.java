/*
 * Contract for any type that can hand out a RecyclerView item decoration.
 */
package com.daltador.alive.adapters.decorators;

import androidx.recyclerview.widget.RecyclerView;

public interface ISectionRecycleView {
    RecyclerView.ItemDecoration getSectionDecorator();
}
