/*
 * Popup list of suit entries that shows each entry's title, with a divider under every row except
 * the last.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.ui.view.chat_helper_view.suit_window_entites.IBaseSuit;

import java.util.List;

public class AdapterSuitPopupWindow<T extends IBaseSuit> extends BaseQuickAdapter<T, BaseViewHolder> {
    public AdapterSuitPopupWindow(List<T> data) {
        super(R.layout.layout_suit_window_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The position comes from indexOf, which finds the first equal entry. In a three-item
        // list, only index 2 hides its divider line.
        helper.setVisible(R.id.view_line, mData.indexOf(item) != mData.size() - 1);


        helper.setText(R.id.tvText, item.getTitle());
    }
}
