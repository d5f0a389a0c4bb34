/*
 * String adapter for recent searches that always uses the platform one-line drop-down layout. The
 * constructors ignore any caller layout and differ only in the text view id and the initial items
 * they pass to ArrayAdapter.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class AdapterLastSearches extends ArrayAdapter<String> {



	public AdapterLastSearches(Context context) {
		super(context, android.R.layout.simple_dropdown_item_1line);
	}

	public AdapterLastSearches(Context context, int textViewResourceId) {
		// textViewResourceId names the TextView inside that fixed layout that receives each
		// string.
		super(context, android.R.layout.simple_dropdown_item_1line, textViewResourceId);
	}

	public AdapterLastSearches(Context context, int textViewResourceId, String[] objects) {
		super(context, android.R.layout.simple_dropdown_item_1line, textViewResourceId, objects);
	}

	public AdapterLastSearches(Context context, int textViewResourceId, List<String> objects) {
		super(context, android.R.layout.simple_dropdown_item_1line, textViewResourceId, objects);
	}
}
