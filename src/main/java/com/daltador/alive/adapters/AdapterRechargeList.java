/*
 * Shows recharge packages, each with a gold amount and a price, and tracks which one the user has
 * picked. selectPosition flips the tapped row, clears every other row and redraws the list;
 * convert then styles each row as selected or normal. getSelectItem and getSelectId read back the
 * first selected entry.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterRechargeList extends BaseQuickAdapter<RechargeListModule.ListBean, BaseViewHolder> {

    public AdapterRechargeList(List<RechargeListModule.ListBean> data) {
        super(R.layout.layout_recharge_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListModule.ListBean item) {
        // Selected rows get the highlighted frame, a visible check icon and the accent text color.
        // Other rows get the normal frame, an icon set to GONE so it takes no space, and grey
        // text.
        if (item.isSelect()) {
            helper.getView(R.id.viewFrame).setBackgroundResource(R.drawable.btn_pay_select_purple);
            helper.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tvGold, Color.parseColor("#B324B8"));
            helper.setTextColor(R.id.tvRmb, Color.parseColor("#B324B8"));
        } else {
            helper.getView(R.id.viewFrame).setBackgroundResource(R.drawable.btn_pay_normal);
            helper.getView(R.id.ivSelect).setVisibility(View.GONE);
            helper.setTextColor(R.id.tvGold, Color.parseColor("#646464"));
            helper.setTextColor(R.id.tvRmb, Color.parseColor("#646464"));
        }
        // The gold amount goes through StringUtils.formatNumberSplitDot before display; the price
        // is shown as it comes.
        helper.setText(R.id.tvGold, StringUtils.formatNumberSplitDot(item.getGold()));
        helper.setText(R.id.tvRmb, item.getPrize());
    }

    public void selectPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (position != i) {
                mData.get(i).setSelect(false);
            } else {
                // The tapped row is toggled rather than forced on, so a second tap on the same row
                // deselects it and leaves no row selected.
                mData.get(i).setSelect(!mData.get(i).isSelect());
            }
        }
        notifyDataSetChanged();
    }

    public RechargeListModule.ListBean getSelectItem() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                return mData.get(i);
            }
        }
        // Null when no row is selected, for example after the same row was tapped twice.
        return null;
    }

    public String getSelectId() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                return mData.get(i).getProduct_id();
            }
        }
        // An empty string, not null, when no row is selected.
        return "";
    }
}
