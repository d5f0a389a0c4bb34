/*
 * Shows a list of plain strings, one row each, by setting each string as the text of the row's
 * info view.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

public class AdapterLogList extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterLogList(List<String> data) {
        super(R.layout.layout_log_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvInfo, item);
    }
}
