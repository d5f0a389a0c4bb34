/*
 * Binds agent income record entries into history rows, showing each entry's name and its value as
 * text; BaseQuickAdapter inflates the row layout and calls convert for each entry it displays.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.AgentIncomeRecordModule;

import java.util.List;

public class AdapteAgencyHistory extends BaseQuickAdapter<AgentIncomeRecordModule.ListBean, BaseViewHolder> {


    public AdapteAgencyHistory(List<AgentIncomeRecordModule.ListBean> data) {
        super(R.layout.layout_agency_history_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AgentIncomeRecordModule.ListBean item) {
        helper.setText(R.id.tvNickname, item.getName());
        helper.setText(R.id.tvValue, item.getValue() + "");
    }
}
