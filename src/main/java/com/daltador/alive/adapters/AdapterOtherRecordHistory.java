/*
 * Renders VIP records obtained without a direct purchase. The record type is mapped to a headline
 * and a "way" line, and the row also shows the number of valid days and the local time. Types 1 to
 * 5 each get their own wording; any other type shows the unknown text in both places.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterOtherRecordHistory extends BaseQuickAdapter<UserOtherRecordsModule.ListBean, BaseViewHolder> {

    public AdapterOtherRecordHistory(List<UserOtherRecordsModule.ListBean> data) {
        super(R.layout.layout_other_record_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOtherRecordsModule.ListBean item) {
        // Every case, including default, assigns both strings, so they are always set before use
        // below.
        String recharge;
        String way;
        // 5 is a task reward and 2 an activity reward, both from the official account; 4 and 3 are
        // activity redemptions that differ only in cost (charm credits vs coins); 1 is a gift with
        // the sender's nickname.
        switch (item.getType()) {
            case 5:
                recharge= ContextHelper.getString(R.string.vip_from_task);
                way=String.format(ContextHelper.getString(R.string.from_format),ContextHelper.getString(R.string.hello_pal_official));
                break;
            case 4:
                recharge= ContextHelper.getString(R.string.vip_redemption_from_activity);
                way=String.format(ContextHelper.getString(R.string.spent_charm_format),item.getCredits());
                break;
            case 3:
                recharge= ContextHelper.getString(R.string.vip_redemption_from_activity);
                way=String.format(ContextHelper.getString(R.string.spent_coins_format),item.getGold());
                break;
            case 2:
                recharge= ContextHelper.getString(R.string.vip_from_activity);
                way=String.format(ContextHelper.getString(R.string.from_format),ContextHelper.getString(R.string.hello_pal_official));
                break;
            case 1:
                recharge= ContextHelper.getString(R.string.vip_from_friends);
                way=String.format(ContextHelper.getString(R.string.from_format),item.getFrom_nickname());
                break;
            default:
                recharge= ContextHelper.getString(R.string.unknown);
                way=ContextHelper.getString(R.string.unknown);
                break;
        }

        helper.setText(R.id.tvValue, String.format(ContextHelper.getString(R.string.valid_day_format), item.getIndate()));
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        helper.setText(R.id.tvWay, way);
        helper.setText(R.id.tvRecharge, recharge);



    }
}
