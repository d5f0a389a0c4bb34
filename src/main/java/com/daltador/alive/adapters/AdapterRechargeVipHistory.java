/*
 * Renders purchase-history rows: the amount with a currency label and a validity period in days,
 * the local purchase time, and whether the purchase was for the current user or a gift to someone
 * else. The owner supplies the current user id through setUid, and convert compares each row's
 * buyer id against it.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterRechargeVipHistory extends BaseQuickAdapter<UserOrderRoleModule.ListBean, BaseViewHolder> {

    private String uid;

    public AdapterRechargeVipHistory(List<UserOrderRoleModule.ListBean> data) {
        super(R.layout.layout_recharge_vip_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrderRoleModule.ListBean item) {
        String currencyTypeString;

        // Currency codes 1, 2 and 3 select their own labels, and any other code falls back to the
        // same label as code 1.
        switch (item.getCurrency_type()) {
            case 1:
                currencyTypeString = ContextHelper.getString(R.string.rmb);
                break;
            case 2:
                currencyTypeString = ContextHelper.getString(R.string.hkd);
                break;
            case 3:
                currencyTypeString = ContextHelper.getString(R.string.usd);
                break;
            default:
                currencyTypeString = ContextHelper.getString(R.string.rmb);
                break;
        }

        // For example, label + fee "30" + "(" + the days string formatted with indate + ")" builds
        // the value text.
        helper.setText(R.id.tvValue, currencyTypeString + item.getFee() + "(" + String.format(ContextHelper.getString(R.string.days), item.getIndate()) + ")");
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        // If setUid was never called, isSelf returns false, so every row shows the gift text with
        // the recipient nickname.
        helper.setText(R.id.tvWay, isSelf(String.valueOf(item.getUid())) ? ContextHelper.getString(R.string.purchase_for_self) : String.format(ContextHelper.getString(R.string.purchase_as_gift), item.getTo_nickname()));
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns false when either id is empty, so a missing id never counts as a match.
     */
    private boolean isSelf(String uid) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(this.uid)) {
            return false;
        }

        return uid.equals(this.uid);
    }
}
