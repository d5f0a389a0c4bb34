/*
 * Lists red-envelope options with an image, a count, a claim hint, a gold value and an optional
 * tip. setSelect clears every entry, marks the given position and redraws, so exactly one entry is
 * then highlighted. getSelect reports the first selected index.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterRedEnvelope extends BaseQuickAdapter<LiveModule.RedpacketListBean, BaseViewHolder> {
    public AdapterRedEnvelope(List<LiveModule.RedpacketListBean> data) {
        super(R.layout.layout_choose_red_envelopes_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveModule.RedpacketListBean item) {
        // Glide loads the item's image into the row's image view, using the adapter's context.
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
        // The same number fills both the count label and the claim hint.
        helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), item.getNumber()));
        helper.setText(R.id.tvGoldTip, String.format(ContextHelper.getString(R.string.user_can_claim), item.getNumber()));
        helper.setText(R.id.tvGold, String.valueOf(item.getGold()));
        // The tip is hidden when is_overall is true.
        helper.setGone(R.id.tvTip, item.isIs_overall());
        helper.setBackgroundRes(R.id.viewContainer, item.isSelect() ? R.drawable.bg_choose_red_envelopes_item_select : R.drawable.bg_choose_red_envelopes_item_normal);
        helper.setBackgroundRes(R.id.viewSelectShow, item.isSelect() ? R.drawable.bg_red_envelopes_show_select : R.drawable.bg_red_envelopes_show_normal);
    }


    public void setSelect(int position) {
        for (LiveModule.RedpacketListBean red : mData) {
            red.setSelect(false);
        }

        // Everything is cleared before this, so exactly one entry ends up selected. The position
        // must be inside the data list.
        mData.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public int getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                return i;
            }
        }

        // Returns 0 when nothing is selected, the same value as when the first entry is selected.
        return 0;
    }
}
