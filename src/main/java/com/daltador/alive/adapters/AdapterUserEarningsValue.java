/*
 * Binds the title and value rows shown inside each AdapterUserEarnings card. convert writes the
 * title and a signed value.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.UserEarningsValueInfo;

import java.util.List;

public class AdapterUserEarningsValue extends BaseQuickAdapter<UserEarningsValueInfo, BaseViewHolder> {

    public AdapterUserEarningsValue(List<UserEarningsValueInfo> data) {
        super(R.layout.layout_user_earnings_value_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEarningsValueInfo item) {

        helper.setText(R.id.tvTitle, item.getTitle());

        // Zero and positive values get an explicit plus sign: 5 becomes "+5" and 0 becomes "+0".
        // Negative values keep their own minus sign, so -3 stays "-3".
        helper.setText(R.id.tvValue, item.getValue() >= 0 ? "+" + item.getValue() : String.valueOf(item.getValue()));

    }

}
