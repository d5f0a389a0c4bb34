/*
 * Shows rank sub-tabs, with the selected tab drawn bold on a checked background. The selection
 * lives in each item's is_select flag. setSelect leaves exactly one item selected and redraws the
 * whole list, and getSelect reads the selection back.
 */
package com.daltador.alive.adapters;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankModule;

import java.util.List;

public class AdapterRoomRankSubItem extends BaseQuickAdapter<RankModule.ListBean.SubListBean, BaseViewHolder> {

    public AdapterRoomRankSubItem(List<RankModule.ListBean.SubListBean> data) {
        super(R.layout.layout_room_rank_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModule.ListBean.SubListBean item) {

        if (item.isIs_select()) {
            helper.setBackgroundRes(R.id.tvText, R.drawable.skin_room_rank_sub_item_check);
            helper.setTypeface(R.id.tvText, Typeface.DEFAULT_BOLD);
        } else {
            helper.setBackgroundRes(R.id.tvText, R.drawable.skin_room_rank_sub_item_normal);
            helper.setTypeface(R.id.tvText, Typeface.DEFAULT);
        }

        helper.setText(R.id.tvText, item.getName());
    }

    public void setSelect(int position) {
        // A position at or past the end of the list is ignored, which leaves the previous
        // selection unchanged.
        if (mData != null && mData.size() > position) {
            for (RankModule.ListBean.SubListBean subListBean : mData) {
                subListBean.setIs_select(false);
            }
            // Every flag is cleared first, so at most one item stays selected.
            mData.get(position).setIs_select(true);
            notifyDataSetChanged();
        }
    }

    public int getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_select()) {
                return i;
            }
        }
        // If no flag is set, or the list is empty, the method falls back to index 0.
        return 0;
    }
}
