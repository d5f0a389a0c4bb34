/*
 * Shows quick-speak phrases as a list, one per row, where binding a row only copies the item's
 * text into its text view.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public class AdapterQuickSpeak extends BaseQuickAdapter<LiveModule.SpeakBean, BaseViewHolder> {
    public AdapterQuickSpeak(List<LiveModule.SpeakBean> data) {
        super(R.layout.layout_live_quick_speak_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModule.SpeakBean item) {
        helper.setText(R.id.tvText,item.getText());
    }
}
