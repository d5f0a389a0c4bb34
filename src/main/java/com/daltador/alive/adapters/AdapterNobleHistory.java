/*
 * Renders noble purchase history rows: the gold amount in the icon-text view, an activation line
 * with the noble's name, the order time in local form, and the number of days bought. Each item
 * needs a non-null getNoble, because its name is read without a check.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterNobleHistory extends BaseQuickAdapter<UserOrdersNobleListModule.ListBean, BaseViewHolder> {

    public AdapterNobleHistory(List<UserOrdersNobleListModule.ListBean> data) {
        super(R.layout.layout_noble_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrdersNobleListModule.ListBean item) {
        ImageWithTextView name = helper.getView(R.id.imgTxtGold);
        name.setText(String.valueOf(item.getGold()));
        helper.setText(R.id.tvRecharge,String.format(ContextHelper.getString(R.string.activation_noble_format),item.getNoble().getName()));
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        helper.setText(R.id.tvPayStatus, String.format(ContextHelper.getString(R.string.day_format), item.getIndate()));
    }
}
