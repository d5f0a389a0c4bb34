/*
 * Grid span lookup that asks the gift adapter's item at each position how many columns it takes,
 * given the grid's total span count.
 */
package com.daltador.alive.wallet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daltador.alive.adapters.AdapterGifts;

public class BlobsSpanGiftSize extends GridLayoutManager.SpanSizeLookup {
	private final AdapterGifts _adapter;
	private final int _spansCount;

	public BlobsSpanGiftSize(AdapterGifts adapter, int spansCount) {
		_adapter = adapter;
		_spansCount = spansCount;
	}

	@Override
	public int getSpanSize(int position) {
		return _adapter.getItemByPosition(position).getSpanSize(_spansCount);
	}

}
