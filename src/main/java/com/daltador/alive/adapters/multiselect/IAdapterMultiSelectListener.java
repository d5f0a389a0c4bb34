/*
 * Callback receiving the selected count and the maximum after each selection change.
 */
package com.daltador.alive.adapters.multiselect;

import android.util.Pair;

public interface IAdapterMultiSelectListener<T extends IMultiSelectModel> {
    void onSelectionChanged(Pair<Integer, Integer> info);
}
