/*
 * Binds recharge history rows showing the gold credited, the amount paid with a currency label,
 * the formatted time and a payment status. Currency and status arrive as integer codes on the item
 * and are mapped to string resources.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterRechargeHistory extends BaseQuickAdapter<UserOrderModule.ListBean, BaseViewHolder> {
    public AdapterRechargeHistory(List<UserOrderModule.ListBean> data) {
        super(R.layout.layout_recharge_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrderModule.ListBean item) {
        ImageWithTextView imgTxtGold = (ImageWithTextView) helper.getView(R.id.imgTxtGold);
        // Gold always carries a leading plus sign, e.g. 100 gold reads "+100".
        imgTxtGold.setText("+" + item.getGold());

        String currencyName = "";
        // Codes 1, 2 and 3 map to three currency strings. Any other code falls back to the same
        // string as code 1.
        switch (item.getCurrency_type()) {
            case 1:
                currencyName = ContextHelper.getString(R.string.rmb);
                break;
            case 2:
                currencyName = ContextHelper.getString(R.string.hkd);
                break;
            case 3:
                currencyName = ContextHelper.getString(R.string.usd);
                break;
            default:
                currencyName = ContextHelper.getString(R.string.rmb);
                break;
        }
        // The recharge label, the currency name and the fee are joined with no separator, so any
        // spacing has to come from the string resources.
        helper.setText(R.id.tvRecharge, ContextHelper.getString(R.string.recharge) + currencyName + item.getFee());
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));

        // Status 1 shows the payments-due text, and every other status shows the success text.
        helper.setText(R.id.tvPayStatus, ContextHelper.getString(item.getStatus() == 1 ? R.string.payments_due : R.string.recharge_successful));
    }
}
