/*
 * Array-backed list adapter for search items that inflates control_search_item for each row. With
 * a field id, ArrayAdapter writes each item's toString() into the searchItem TextView.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ISearchItem;

import java.util.List;

public class AdapterSearch extends ArrayAdapter<ISearchItem> {
    public AdapterSearch(Context context) {
        super(context, R.layout.control_search_item, R.id.searchItem);
    }

    public AdapterSearch(Context context, ISearchItem[] objects) {
        super(context, R.layout.control_search_item, R.id.searchItem, objects);
    }

    public AdapterSearch(Context context, List<ISearchItem> objects) {
        // No field id is passed here, so ArrayAdapter expects the layout's root view itself to be
        // the TextView.
        super(context, R.layout.control_search_item, objects);
    }
}
