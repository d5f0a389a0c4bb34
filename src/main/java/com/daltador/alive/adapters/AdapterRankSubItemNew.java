/*
 * Uses the same selection model as the other sub-item adapter: the flag is stored on the items,
 * and setSelect redraws every row. Selected chips get a rounded background and white text, and
 * unselected chips lose their background and use a fixed text colour.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterRankSubItemNew extends BaseQuickAdapter<RankModule.ListBean.SubListBean, BaseViewHolder> {
    public AdapterRankSubItemNew(List<RankModule.ListBean.SubListBean> data) {
        super(R.layout.layout_rank_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModule.ListBean.SubListBean item) {
        if (item.isIs_select()) {
            // Selected items with ids 10 through 12 use the second rounded shape, e.g. id 11 gets
            // the alternate shape while id 9 or 13 gets the standard one.
            if (item.getId() >= 10 && item.getId() <= 12) {
                helper.setBackgroundRes(R.id.tvText, R.drawable.shape_bg_rank_sub_item_2_round);
            } else {
                helper.setBackgroundRes(R.id.tvText, R.drawable.shape_bg_rank_sub_item_round);
            }
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.white));
        } else {
            // Resource 0 removes the background, so a reused chip does not keep the selected
            // shape.
            helper.setBackgroundRes(R.id.tvText, 0);
            helper.setTextColor(R.id.tvText, Color.parseColor("#A093AA"));
        }
        helper.setText(R.id.tvText, item.getName());
    }

    public void setSelect(int index) {
        // A null list or an out-of-range index returns early without touching any flag.
        if (mData == null || mData.size() <= index) {
            return;
        }

        for (RankModule.ListBean.SubListBean subListBean : mData) {
            subListBean.setIs_select(false);
        }
        mData.get(index).setIs_select(true);
        notifyDataSetChanged();
    }

    /**
     * Scans for the first flagged item and falls back to 0 when none is flagged.
     */
    public int getSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isIs_select()) {
                return i;
            }
        }
        return 0;
    }
}
