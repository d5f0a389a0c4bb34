/*
 * Lists earnings lines, each a name plus an amount with a leading "+". Each EarningsInfo holds
 * either a long amount or a text amount, depending on which constructor built it. convert chooses
 * between them by comparing the name with the localized live_rich_points label.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

/**
 * @describe 主播收益信息
 */

public class AdapterClubStreamersEarningsInfo extends BaseQuickAdapter<AdapterClubStreamersEarningsInfo.EarningsInfo, BaseViewHolder> {


    public AdapterClubStreamersEarningsInfo(List<EarningsInfo> data) {
        super(R.layout.layout_club_streamers_earnings, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsInfo item) {
        helper.setText(R.id.tvName, item.getName());
        // Only a row whose name equals that label shows dValue, so it must be built with the
        // String constructor or the text reads "+null".
        if (item.getName().equals(ContextHelper.getString(R.string.live_rich_points))) {
            helper.setText(R.id.tvValue, "+" + item.getdValue());
        }else {
            // Every other row shows the long amount, for example value 250 gives "+250".
            helper.setText(R.id.tvValue, "+" + item.getValue());
        }
    }

    /**
     * Each constructor sets only one of value and dValue; the other stays at its default of 0 or
     * null.
     */
    public static class EarningsInfo {
        private String name;
        private long value;
        private String dValue;

        public EarningsInfo(String name, long value) {
            this.name = name;
            this.value = value;
        }

        public EarningsInfo(String name, String value) {
            this.name = name;
            this.dValue = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public String getdValue() {
            return dValue;
        }

        public void setdValue(String dValue) {
            this.dValue = dValue;
        }
    }
}
