/*
 * Fills one row per invited child record with earnings, top-up fee and local time, each from its
 * own string resource or formatter.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterInviteChild extends BaseQuickAdapter<DistributionChildInfoModule.ListBean, BaseViewHolder> {

    public AdapterInviteChild(List<DistributionChildInfoModule.ListBean> list) {
        super(R.layout.layout_invite_child_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionChildInfoModule.ListBean item) {
        // The credits and fee values are inserted into their localized format strings as they are,
        // with no rounding here.
        helper.setText(R.id.tvEarning, String.format(ContextHelper.getString(R.string.earnings), item.getCredits()));
        helper.setText(R.id.tvTopUp, String.format(ContextHelper.getString(R.string.top_up_format), item.getFee()));
        // Uses the same local time conversion as the guardian history rows.
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
    }
}
