/*
 * Fills one history row per guardian record: a sentence built from the record owner's nickname and
 * the record name, a day count, the gold amount and a local time string.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterGuardianToHistory extends BaseQuickAdapter<LiveGuardianInfo, BaseViewHolder> {

    public AdapterGuardianToHistory(List<LiveGuardianInfo> list) {
        super(R.layout.layout_guardian_to_history_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGuardianInfo item) {
        // Calls getUser() with no null check, so a record without a user makes this row throw when
        // bound.
        helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.guardian_to_history_format),
                item.getUser().getNickname(), item.getName()));
        helper.setText(R.id.tvWhich, String.format(ContextHelper.getString(R.string.day_format), item.getIndate()));
        // Puts a literal minus in front of the value instead of formatting a sign, so a gold of 50
        // shows "-50".
        helper.setText(R.id.tvWealth, "-" + item.getGold());
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
    }
}
