/*
 * Binds selectable report reasons. Each row's checkbox mirrors the item's selected flag, and the
 * description and divider show only when needed.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.ReportInfo;

import java.util.List;

public class AdapterReport extends BaseQuickAdapter<ReportInfo, BaseViewHolder> {
    public AdapterReport(List<ReportInfo> data) {
        super(R.layout.layout_report_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportInfo item) {
        CheckBox cbReport = helper.getView(R.id.cbReport);
        cbReport.setChecked(item.isSelect());
        helper.setText(R.id.tvText, item.getText());
        helper.setText(R.id.tvDescription, item.getDescription());
        // The description is shown only when it is non-empty.
        helper.setGone(R.id.tvDescription, !TextUtils.isEmpty(item.getDescription()));
        // The divider is hidden only on the row whose adapter position equals the last data index.
        helper.setGone(R.id.viewLine, helper.getAdapterPosition() != mData.size() - 1);
    }
}
