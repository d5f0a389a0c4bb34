/*
 * Inflates the given layout for each message but binds nothing, so every row shows the layout's
 * default content.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.entities.realm.MessageData;

import java.util.List;

public class AdapterHPHelper extends BaseQuickAdapter<MessageData, BaseViewHolder> {

    public AdapterHPHelper(int layoutResId, List<MessageData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData item) {
    }
}
