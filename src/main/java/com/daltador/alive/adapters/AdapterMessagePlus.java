/*
 * Binds each MessagePlushInfo into a row with an icon and a text label.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.live.MessagePlushInfo;

import java.util.List;

public class AdapterMessagePlus extends BaseQuickAdapter<MessagePlushInfo, BaseViewHolder> {
    public AdapterMessagePlus(List<MessagePlushInfo> data) {
        super(R.layout.layout_message_plus_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePlushInfo item) {
        // getResoure() is passed to setImageResource, so it must be a drawable resource id rather
        // than a URL.
        helper.setImageResource(R.id.ivImage, item.getResoure());
        helper.setText(R.id.tvText, item.getText());
    }
}
