/*
 * Binds fee-plan rows in a RecyclerView list and remembers one selected row. convert styles each
 * row as either a subscription plan, with a plain description under the fee, or a one-time
 * purchase, with a struck-through price. It then colours the row by whether its adapter position
 * equals selectPosition. The getSelect* accessors read the item at selectPosition so the caller
 * can act on the chosen plan. setSelect only stores the index, so the caller must refresh the list
 * to move the highlight.
 */
package com.daltador.alive.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterVipFeeList extends BaseQuickAdapter<RoleFeeListModule.ListBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted and returned by the accessors until setSelect
     * is called.
     */
    private int selectPosition;

    public AdapterVipFeeList(List<RoleFeeListModule.ListBean> data) {
        super(R.layout.layout_vip_fee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleFeeListModule.ListBean item) {
        helper.setText(R.id.tvFee, item.getPrize());
        TextView tvPrice = (TextView) helper.getView(R.id.tvPrice);
        if (item.isIs_subscribe()) {
            helper.setBackgroundRes(R.id.tvLabel, R.drawable.bg_subscribe_vip_label);
            helper.setText(R.id.tvPrice, item.getDescribe());
            helper.setVisible(R.id.tvPrice, !TextUtils.isEmpty(item.getDescribe()));
            // Clears the strike-through and anti-alias bits that a recycled holder may still carry
            // from the purchase branch, and leaves the other paint flags as they were.
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() & ~(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        } else {
            // Replaces every paint flag with just strike-through and anti-alias, so the price
            // reads as crossed out.
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Hidden when the price is zero or negative.
            helper.setVisible(R.id.tvPrice, item.getPrice() > 0);
            helper.setBackgroundRes(R.id.tvLabel, R.drawable.bg_purchase_vip_label);
            // The hkd string followed by the price; for example, a price of 98 shows that prefix
            // and then 98.
            helper.setText(R.id.tvPrice, ContextHelper.getString(R.string.hkd) + item.getPrice());
        }
        helper.setText(R.id.tvLabel, item.getMark());
        // The days format receives indate; for example, 30 is substituted into the template.
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.days), item.getIndate()));
        helper.setVisible(R.id.tvLabel, !TextUtils.isEmpty(item.getMark()));

        // Both branches set every colour and background, so a recycled holder never keeps the
        // other state's look.
        if (helper.getAdapterPosition() == selectPosition) {
            //Selected
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.bg_purchase_vip_item_check);
            helper.setTextColor(R.id.tvFee, ContextHelper.getColor(R.color.lrp_pink11));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_pink11));
            helper.setBackgroundRes(R.id.viewLine, R.color.lrp_pink11);
        } else {
            //Normal
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.bg_purchase_vip_item_normal);
            helper.setTextColor(R.id.tvFee, ContextHelper.getColor(R.color.lrp_black5));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_gray19));
            helper.setBackgroundRes(R.id.viewLine, R.color.lrp_gray7);
        }
    }

    public void setSelect(int position) {
        selectPosition = position;
    }

    /**
     * Falls back to "0" when no item exists at the selected index, for example with an empty list.
     */
    public String getSelectId() {
        RoleFeeListModule.ListBean entity = getItem(selectPosition);
        if (entity != null)
            return entity.getProduct_id();
        return "0";
    }

    public boolean isSubscribe() {
        RoleFeeListModule.ListBean entity = getItem(selectPosition);
        if (entity != null)
            return entity.isIs_subscribe();
        return false;
    }

    public float getSelectPrice() {
        RoleFeeListModule.ListBean entity = getItem(selectPosition);
        if (entity != null)
            return entity.getFee();
        return 0;
    }

    public String getSelectPrize() {
        RoleFeeListModule.ListBean entity = getItem(selectPosition);
        if (entity != null)
            return entity.getPrize();
        return "";
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
