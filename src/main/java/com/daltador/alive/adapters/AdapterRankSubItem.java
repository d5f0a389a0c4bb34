/*
 * Binds selectable sub-category chips. The selected state lives as a flag on the data items
 * themselves, so it survives rebinding and is read back by scanning the list. After a valid
 * setSelect, exactly one item holds the flag.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterRankSubItem extends BaseQuickAdapter<RankModule.ListBean.SubListBean, BaseViewHolder> {
    public AdapterRankSubItem(List<RankModule.ListBean.SubListBean> data) {
        super(R.layout.layout_rank_sub_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModule.ListBean.SubListBean item) {
        if (item.isIs_select()) {
            helper.setBackgroundRes(R.id.tvText, R.drawable.btn_red_envelopes_check);
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_red11));
        } else {
            helper.setBackgroundRes(R.id.tvText, R.drawable.btn_red_envelopes_normal);
            helper.setTextColor(R.id.tvText, ContextHelper.getColor(R.color.lrp_black5));
        }
        helper.setText(R.id.tvText, item.getName());
    }

    public void setSelect(int index) {
        // A null list or an index at or past the end leaves the current selection unchanged.
        if (mData == null || mData.size() <= index) {
            return;
        }

        for (RankModule.ListBean.SubListBean subListBean : mData) {
            subListBean.setIs_select(false);
        }
        // All flags are cleared first, so only the chosen item ends up marked. The whole list is
        // then redrawn so that both the old chip and the new chip restyle.
        mData.get(index).setIs_select(true);
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected index. With nothing selected it returns 0, the same result as
     * when the first item is selected.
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
