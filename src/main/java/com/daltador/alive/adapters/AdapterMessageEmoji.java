/*
 * Shows emoji groups as rows, each displaying its group's drawable in the row's image view, with
 * no loading step.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.smiles.SmileGroup;

import java.util.List;

/**
 * description：emoji消息列表
 */

public class AdapterMessageEmoji extends BaseQuickAdapter<SmileGroup, BaseViewHolder> {

    public AdapterMessageEmoji(List<SmileGroup> data) {
        super(R.layout.layout_message_emoji_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmileGroup smileGroup) {
        helper.setImageDrawable(R.id.ivImage, smileGroup.getDrawable());
    }

}
