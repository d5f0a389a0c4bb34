/*
 * Binds subscription rows that switch between a collapsed summary and an expanded detail view
 * according to each item's isExpand flag. The currency prefix is chosen first, and then one branch
 * fills the shared text views. Collapsed rows pack the period and validity into one line and show
 * the renewal amount in tvPrice. Expanded rows reuse tvPrice for the validity period and show the
 * channel, next renewal date and amount in the detail block. convert only reads isExpand and never
 * changes it; taps on tvExpand are passed on as child clicks.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterVipSubscription extends BaseQuickAdapter<UserVipSubscribeListModule.ListBean, BaseViewHolder> {
    public AdapterVipSubscription(List<UserVipSubscribeListModule.ListBean> data) {
        super(R.layout.layout_vip_subscription_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVipSubscribeListModule.ListBean item) {
        // Codes 1, 2 and 3 each pick a currency string; any other code falls back to the same
        // string as code 1.
        String tempCurrency = "";
        switch (item.getCurrency_type()) {
            default://unknown
                tempCurrency = ContextHelper.getString(R.string.rmb);
                break;
            case 1://RMB
                tempCurrency = ContextHelper.getString(R.string.rmb);
                break;
            case 2://HKD
                tempCurrency = ContextHelper.getString(R.string.hkd);
                break;
            case 3://USD
                tempCurrency = ContextHelper.getString(R.string.usd);
                break;
        }

        if (item.isExpand()) {
            // An indate of exactly 30 shows the monthly label; any other value shows the raw
            // number, so 90 shows "90".
            if (item.getIndate() == 30) {
                helper.setText(R.id.tvDateline, ContextHelper.getString(R.string.monthly_subscription));
            } else {
                helper.setText(R.id.tvDateline, String.valueOf(item.getIndate()));
            }
            helper.setText(R.id.tvPrice, String.format(ContextHelper.getString(R.string.valid_period), item.getSubscribe_dateline()));
            // BaseViewHolder.setGone with true makes the detail view visible; the collapsed branch
            // passes false to set it GONE.
            helper.setGone(R.id.viewDetail, true);

            // Channels 1 and 2 insert a fixed store name into the renewal format; any other
            // channel inserts the unknown string.
            switch (item.getChannel()) {
                case 1://apple
                    helper.setText(R.id.tvPayWhere, String.format(ContextHelper.getString(R.string.renewal_method_format), "Apple"));
                    break;
                case 2://google
                    helper.setText(R.id.tvPayWhere, String.format(ContextHelper.getString(R.string.renewal_method_format), "Google"));
                    break;
                default:
                    helper.setText(R.id.tvPayWhere, String.format(ContextHelper.getString(R.string.renewal_method_format), ContextHelper.getString(R.string.unknown)));
                    break;
            }
            helper.setText(R.id.tvExpand, ContextHelper.getString(R.string.hide_detail));
            helper.setText(R.id.tvNextDateline, String.format(ContextHelper.getString(R.string.next_renewal_date_format), item.getSubscribe_dateline()));
            // The amount is the currency prefix joined with the fee; for currency type 2 it is the
            // hkd string followed by the fee value.
            helper.setText(R.id.tvNextPrice, String.format(ContextHelper.getString(R.string.amount_for_each_renewal_format), tempCurrency + item.getFee()));
        } else {
            if (item.getIndate() == 30) {
                // Produces the monthly label, two spaces, and then the validity period in
                // parentheses.
                helper.setText(R.id.tvDateline, ContextHelper.getString(R.string.monthly_subscription) + "  (" + String.format(ContextHelper.getString(R.string.valid_period), (item.getSubscribe_dateline())) + ")");
            } else {
                helper.setText(R.id.tvDateline, item.getIndate() + "  (" + String.format(ContextHelper.getString(R.string.valid_period), item.getSubscribe_dateline()) + ")");
            }
            helper.setGone(R.id.viewDetail, false);
            helper.setText(R.id.tvPrice, String.format(ContextHelper.getString(R.string.amount_for_each_renewal_format), tempCurrency + item.getFee()));
            helper.setText(R.id.tvExpand, ContextHelper.getString(R.string.show_detail));
        }
        // Registered on every bind, so the adapter's child click listener receives taps on
        // tvExpand in both states.
        helper.addOnClickListener(R.id.tvExpand);
    }
}
