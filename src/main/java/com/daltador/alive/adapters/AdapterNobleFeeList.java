/*
 * Lists noble fee options, each with its validity period and gold price, and tracks one selected
 * position. The selected row gets the highlighted background and a red price; the other rows get
 * the normal look. Callers move the selection with setSelect and read the chosen option's id or
 * price back through that position.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterNobleFeeList extends BaseQuickAdapter<NobleListModule.ListBean.RateListBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; it defaults to 0, so the first option counts as
     * selected until setSelect is called.
     */
    private int selectPosition;

    public AdapterNobleFeeList(List<NobleListModule.ListBean.RateListBean> data) {
        super(R.layout.layout_noble_fee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NobleListModule.ListBean.RateListBean item) {
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.coin_expire_format), item.getIndate()));
        helper.setText(R.id.tvPrice, String.valueOf(item.getGold()));
        if(helper.getAdapterPosition()==selectPosition){
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.skin_noble_fee_select_bg);
            helper.setTextColor(R.id.tvPrice, ContextHelper.getColor(R.color.lrp_red28));
        }else{
            helper.setBackgroundRes(R.id.viewContainer, R.drawable.skin_noble_fee_normal_bg);
            helper.setTextColor(R.id.tvPrice, ContextHelper.getColor(R.color.lrp_black5));
        }
    }

    /**
     * This only stores the position, so the caller must refresh the adapter for the highlight to
     * move. Despite the parameter name, the value is a position, not an option id.
     */
    public void setSelect(int selectId) {
        selectPosition=selectId;
    }

    //获取选择的贵族费用id
    public int getSelectId() {
        // The library's getItem returns null for a position outside the data, so an out-of-range
        // selection yields 0 here.
        NobleListModule.ListBean.RateListBean item = getItem(selectPosition);
        if(item!=null){
            return item.getId();
        }
        return 0;
    }

    public float getSelectPrice(){
        // Same range handling as getSelectId: an out-of-range position returns a price of 0.
        NobleListModule.ListBean.RateListBean item = getItem(selectPosition);
        if(item!=null){
            return item.getGold();
        }
        return 0f;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
