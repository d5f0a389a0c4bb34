/*
 * Shows guardian top-up options as a single-choice list. convert fills in the name, the validity
 * in days and the price, then styles the row as selected or not by comparing its adapter position
 * with the stored position. setSelect changes that position and redraws every row. getSelectInfo
 * and getSelect read the same position, so a caller picks a row with setSelect before reading the
 * chosen option.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterTopUpGuardian extends BaseQuickAdapter<GuardianInfo, BaseViewHolder> {

    private int type;
    /**
     * Index of the selected row. It starts at 0, so the first item looks selected until setSelect
     * is called.
     */
    private int position;

    public AdapterTopUpGuardian(List<GuardianInfo> data) {
        super(R.layout.layout_guardian_top_up_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardianInfo item) {

        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvDate, String.format(ContextHelper.getString(R.string.day_format), item.getIndate()));
        // The gold price is passed to StringUtils.formatNumber with 2 as its second argument.
        helper.setText(R.id.tvPrice, StringUtils.formatNumber(item.getGold(),2));

        // Only the row whose adapter position equals the stored index gets the highlighted
        // background and purple price. Every other row gets the unselected background and a gray
        // price.
        if(helper.getAdapterPosition() == position){

            helper.setBackgroundRes(R.id.viewRoot, R.drawable.img_bg_guardian_topup_select);
            helper.setTextColor(R.id.tvPrice, Color.parseColor("#CE1FD4"));

        }else{

            if(type == 0){

                helper.setBackgroundRes(R.id.viewRoot, R.drawable.img_bg_guardian_topup_unselect);

            }else{

                helper.setBackgroundRes(R.id.viewRoot, R.drawable.img_bg_guardian_topup_unselect);

            }

            helper.setTextColor(R.id.tvPrice, Color.parseColor("#646464"));

        }


    }

    public void setType(int type){
        this.type = type;
    }

    public void setSelect(int select){
        this.position = select;
        // A full refresh is used because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check here. With an empty list, or with a position past the end,
     * mData.get throws IndexOutOfBoundsException.
     */
    public GuardianInfo getSelectInfo(){
        return mData.get(position);
    }

    public int getSelect(){
        return position;
    }

}
